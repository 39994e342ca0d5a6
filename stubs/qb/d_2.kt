// Stands in for androidx.compose.foundation's CanvasKt (R8 name qb.d_2): a(changed, onDraw, composer, modifier) is
// Canvas(modifier, onDraw) in compiled form, its arguments in the order the curve panel passes them.
package qb

import androidx.compose.foundation.Canvas
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import f0.compose
import f0.r_2

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(changed: Int, onDraw: (DrawScope) -> Unit, composer: r_2, modifier: Modifier) =
        composer.compose(0) { Canvas(modifier) { onDraw(this) } }
}
