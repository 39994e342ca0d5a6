/*
 * Draws a circular progress indicator into a DrawScope: first a full ring in the theme's track
 * color, then a round-capped arc in the given color whose length follows progress.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import data.AppDefaults

class ArcProgressLambda(
    val strokeWidth: Float,
    val progress: Float,
    val mode: Int,
    val progressColor: Long,
) : (DrawScope) -> Unit {
    // Every mode draws the same full track followed by the progress arc
    override fun invoke(scope: DrawScope) {
        // Both arcs start at -90 degrees, the top of the circle, and the stroke width is given in
        // dp and converted to pixels using the scope's density.
        scope.drawArc(
            color = AppDefaults.colors.trackColor,
            startAngle = -90F,
            sweepAngle = 360F,
            useCenter = false,
            style = Stroke(width = scope.run { strokeWidth.dp.toPx() }, cap = StrokeCap.Round),
        )

        // Progress is a fraction of a full turn: 0.25 gives a 90 degree sweep, drawn clockwise
        // from the top.
        val sweep = progress * 360F
        scope.drawArc(
            color = Color(progressColor.toULong()),
            startAngle = -90F,
            sweepAngle = sweep,
            useCenter = false,
            style = Stroke(width = scope.run { strokeWidth.dp.toPx() }, cap = StrokeCap.Round),
        )
    }
}
