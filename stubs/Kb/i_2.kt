// Stands in for kotlin-reflect's DeserializationComponents (R8 name Kb.i_2).
package Kb

typealias i_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
