// Stands in for kotlin-reflect's ClassData (R8 name Kb.d_2).
package Kb

typealias d_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
