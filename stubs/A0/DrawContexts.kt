// The end of Compose's withTransform, for kotlin.jvm.internal.l_2 (Java cannot set DrawContext's
// inline-class size): the canvas restored, then the size set back.
package A0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object DrawContexts {
    @JvmStatic
    fun restore(drawContext: DrawContext, previousSize: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(previousSize)
    }
}
