// Stands in for kotlin-reflect's TypeParameterDescriptor (R8 name Ya.O_2): A() is its variance as
// R8 unboxed it (ordinal + 1: 1 INVARIANT, 2 IN_VARIANCE, 3 OUT_VARIANCE).
package Ya

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

typealias O_2 = TypeParameterDescriptor

fun O_2.A(): Int = variance.ordinal + 1
