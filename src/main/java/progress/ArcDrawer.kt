package progress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * EditorContext.ProgressIndicator's canvas: the done part of a ring, [progress] of a full turn from
 * the top, clockwise, drawn with a [strokeWidth] stroke in [color].
 */
class ArcDrawer(
    private val strokeWidth: Float,
    private val progress: Float,
    private val kind: Int,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawArc(color, -90f, 360f * progress, false, style = Stroke(strokeWidth))
    }
}
