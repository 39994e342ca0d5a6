// Stands in for kotlin-reflect's Name (R8 name xb.f_2); same members.
package xb

typealias f_2 = kotlin.reflect.jvm.internal.impl.name.Name
