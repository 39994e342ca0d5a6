// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope under its shrunk name A0.d_2.
// `x0(...)` is DrawScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha) with its
// inline-class arguments passed as their packed longs; it hands on to the real drawRoundRect.
package A0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

typealias d_2 = DrawScope

fun d_2.x0(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle, alpha: Float) =
    drawRoundRect(
        Color(color.toULong()),
        Offset(topLeft),
        Size(size),
        CornerRadius(cornerRadius),
        style = style,
        alpha = alpha,
    )
