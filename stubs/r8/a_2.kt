// Stands in for androidx.compose.ui.graphics.Brush.Companion (R8 name r8.a_2): s(mask, colors) is
// verticalGradient(colors) with the start, end and tile mode its mask leaves at their defaults;
// the colours come boxed (y0.s_2).
package r8

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(mask: Int, colors: List<*>): Brush = Brush.verticalGradient(colors.map { Color((it as y0.s_2).value.toULong()) })
}
