// Stands in for kotlin-reflect's ClassId (R8 name xb.b_2).
package xb

typealias b_2 = kotlin.reflect.jvm.internal.impl.name.ClassId
