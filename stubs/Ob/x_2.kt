// Stands in for kotlin-reflect's KotlinType (R8 name Ob.x_2); same members.
package Ob

typealias x_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType

/** getConstructor, under R8's name */
fun x_2.u0() = constructor
