// Stands in for Compose ui-geometry's CornerRadius as R8's RoundRect copy (geometry/RoundRect.kt) reads it: packed Longs (x high, y low bits).
package util

import androidx.compose.ui.geometry.CornerRadius

object CornerRadii {
    private fun of(packed: Long) = CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    /** CornerRadius equals */
    fun equal(a: Long, b: Long): Boolean = of(a) == of(b)

    /** CornerRadius.toString */
    fun format(packed: Long): String = of(packed).toString()
}
