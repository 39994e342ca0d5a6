@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "UNUSED_PARAMETER")

// More of R8's merged class A2.a_2 (kotlin-reflect's AnnotationDeserializer in stubs/A2/Deserialization.kt) as
// app/denoise/ComposeLambda uses it: its merged constructor (kind, sizes, positions, flag), whose kind 15 is
// foundation's LazyGridSlots, and the holder of composables O0(modifier) and D0(action) (which class not told).
package A2

import androidx.compose.foundation.lazy.grid.LazyGridSlots

fun a_2(kind: Int, sizes: IntArray, positions: IntArray, flag: Boolean) = LazyGridSlots(sizes, positions)

interface ComposableHolder {
    fun O0(modifier: r0.r_2, composer: f0.r_2, changed: Int)

    fun D0(action: () -> Any?, composer: f0.r_2, changed: Int)
}
