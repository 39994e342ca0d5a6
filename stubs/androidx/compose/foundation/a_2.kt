// Stands in for androidx.compose.foundation.BackgroundKt/ClickableKt (R8 name a_2 in the same
// package): background and clickable under R8's names. Colors arrive as the packed Long of
// Color; `mask` is the $default mask of the clickable overloads. a(modifier, brush, shape, mask) is
// background(brush, shape), the shape rectangular when the mask leaves it out.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(brush, shape) */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** background(color, shape), for callers that hold the colour as a Color (AnnotationLoader's palette reads) */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** clickable(interactionSource, indication, enabled, onClick); enabled defaults to true by the mask */
    @JvmStatic
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Any?,
        mask: Int
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClick = { onClick() }
    )

    /** clickable(onClick) with its defaults (enabled, no label, no role) */
    @JvmStatic
    fun d(modifier: Modifier, @Suppress("UNUSED_PARAMETER") onClickLabel: String?, onClick: () -> Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.clickable(onClick = { onClick() })
}
