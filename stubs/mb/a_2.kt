// Stands in for kotlin-reflect's JavaTypeAttributes (R8 name mb.a_2): c is isRaw, b its
// flexibility's ordinal (read through e0.b_2.c, which passes ordinals on), b(f) withFlexibility of
// the flexibility R8 unboxed as f (ordinal + 1: 1 INFLEXIBLE).
package mb

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility

typealias a_2 = JavaTypeAttributes

val a_2.c: Boolean get() = isRaw

val a_2.b: Int get() = flexibility.ordinal

fun a_2.b(flexibility: Int): a_2 = withFlexibility(JavaTypeFlexibility.entries[flexibility - 1])
