package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.editor.overlay.WatermarkPanel

/**
 * The tone curve's drawing (WatermarkPanel.PointDragArea's canvas) of its shared points: lines between
 * them and a dot on each. The canvas is the gesture area less PointDragArea's padding (100 px start, 60 end, 20 top,
 * 100 bottom), so a 0..255 point lands where CurvePointDragAction maps it on that area.
 */
class CurveDraw(@Suppress("UNUSED_PARAMETER") panel: WatermarkPanel, private val points: kotlin.jvm.internal.z_2) : (DrawScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DrawScope) = with(scope) {
        val placed = (points.r as List<Offset>? ?: emptyList()).map {
            Offset(it.x * size.width / 255f, size.height - it.y * size.height / 255f)
        }
        for (i in 1 until placed.size) {
            drawLine(Color.White, placed[i - 1], placed[i], strokeWidth = 4f)
        }
        for (point in placed) {
            drawCircle(Color.White, radius = 12f, center = point)
        }
    }
}
