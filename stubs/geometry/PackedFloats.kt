// Stands in for Compose's packFloats (two floats in one Long) under the name geometry.PackedFloats.
package geometry

import androidx.compose.ui.util.packFloats

object PackedFloats {
    fun pack(first: Float, second: Float): Long = packFloats(first, second)
}
