/*
 * Paints a progress border: a dark frame over the whole bounds, then a stripe whose length is
 * progressFraction times the perimeter, laid out edge by edge. Each edge takes as much of the
 * remaining length as fits, and the next edge is drawn only while length is left.
 */
package app.export.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min
import theme.scaleDp
import y0.s_2

/**
 * Draws a frame around the bounds and a stroke that runs clockwise along the edges,
 * starting at the top-left corner, covering [progressFraction] of the perimeter.
 */
class ProgressStripeDrawer(
    private val progressFraction: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The stroke width is 4 passed through scaleDp, then converted to pixels for this draw
        // scope's density.
        val strokePx = with(drawScope) { scaleDp(4f).toPx() }
        val trackColor = Color(0xFF323232)

        drawScope.drawRect(
            color = trackColor,
            style = Stroke(width = strokePx)
        )

        val size = drawScope.size
        val twoW = 2f * size.width
        val perim = twoW + 2f * size.height
        // For a 100 by 50 area the perimeter is 300; a fraction of 0.5 gives 150, so the top edge
        // takes 100, the right edge the remaining 50, and the bottom and left edges are skipped.
        val prog = perim * progressFraction
        // Fractions above 1 never draw past one full loop, because each edge is capped at its own
        // length.
        val maxProg = min(prog, size.width)
        val stripeColor = Color(s_2.d.toULong())

        // Top edge, left to right
        drawScope.drawLine(
            color = stripeColor,
            start = Offset(-strokePx / 2f, 0f),
            end = Offset(-strokePx / 2f + maxProg, 0f),
            strokeWidth = strokePx
        )

        var remaining = prog - maxProg

        // The check is for exact zero: when the stripe ends exactly at a corner the subtraction
        // leaves 0 and the later edges are skipped.
        if (remaining != 0f) {
            // Right edge, top to bottom
            val maxVert = min(remaining, size.height)
            // Like the top edge, each line starts half a stroke before its corner, so consecutive
            // edges meet without a notch at the corner.
            drawScope.drawLine(
                color = stripeColor,
                start = Offset(size.width, -strokePx / 2f),
                end = Offset(size.width, -strokePx / 2f + maxVert),
                strokeWidth = strokePx
            )
            remaining -= maxVert

            if (remaining != 0f) {
                // Bottom edge, right to left
                val maxHoriz = min(remaining, size.width)
                drawScope.drawLine(
                    color = stripeColor,
                    start = Offset(size.width + strokePx / 2f, size.height),
                    end = Offset(size.width + strokePx / 2f - maxHoriz, size.height),
                    strokeWidth = strokePx
                )
                remaining -= maxHoriz

                if (remaining != 0f) {
                    // Left edge, bottom to top
                    val maxVertLeft = min(remaining, size.height)
                    drawScope.drawLine(
                        color = stripeColor,
                        start = Offset(0f, size.height + strokePx / 2f),
                        end = Offset(0f, size.height + strokePx / 2f - maxVertLeft),
                        strokeWidth = strokePx
                    )
                }
            }
        }
    }
}
