// Stands in for kotlin-reflect's KotlinJvmBinaryClass (R8 name db.b_2); same members.
package db

typealias b_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
