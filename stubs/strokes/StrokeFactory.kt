// Stands in for Compose foundation's BorderStroke(width, color) under the name strokes.StrokeFactory
// (the permission screens, app/permission/ui): a colour and a width in dp.
package strokes

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object StrokeFactory {
    @JvmStatic
    fun create(color: Color, width: Float): BorderStroke = BorderStroke(Dp(width), color)
}
