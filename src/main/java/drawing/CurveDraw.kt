package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.editor.overlay.WatermarkPanel

/**
 * The tone curve's drawing (WatermarkPanel.PointDragArea's canvas) of its shared points: lines between
 * them and a dot on each, placed as CurvePointDragAction maps a 0..255 point onto the canvas (x over the
 * width less 160 from 100, y up from 100 above the bottom over the height less 120).
 */
class CurveDraw(@Suppress("UNUSED_PARAMETER") panel: WatermarkPanel, private val points: kotlin.jvm.internal.z_2) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) = with(scope) {
        val width = size.width - 160f
        val height = size.height - 120f
        val placed = (points.r as List<Offset>? ?: emptyList()).map {
            Offset(it.x * width / 255f + 100f, size.height - it.y * height / 255f - 100f)
        }
        for (i in 1 until placed.size) {
            drawLine(Color.White, placed[i - 1], placed[i], strokeWidth = 4f)
        }
        for (point in placed) {
            drawCircle(Color.White, radius = 12f, center = point)
        }
    }
}
