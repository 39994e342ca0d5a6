// Stands in for material's Surface in compiled form (R8 name Fc.l_2): c(modifier, shape, color, contentColor, elevation, content, composer, changed, defaults); bit 8 of defaults leaves contentColor to contentColorFor(color).
package Fc

import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import f0.compose

object l_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, shape: Shape, color: Color, contentColor: Long, elevation: Float, content: n0.b_2, composer: f0.r_2, changed: Int, defaults: Int) =
        composer.compose(0) {
            val foreground = if (defaults and 8 != 0) contentColorFor(color) else Color(contentColor.toULong())
            Surface(modifier, shape, color, foreground, elevation = elevation.dp) { content.invoke(f0.r_2.of(currentComposer), 0) }
        }
}
