// Stands in for kotlin-reflect's KotlinClassFinder (R8 name X2.a_2); same members.
package X2

typealias a_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
