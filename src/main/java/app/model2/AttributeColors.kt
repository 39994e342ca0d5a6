package app.model2

import androidx.compose.ui.graphics.Color

/**
 * Colours that override an attribute model's own while it is shown (ComposeComponents collects an
 * attribute's colorState): Color.Unspecified leaves the model's tint or text colour in force.
 */
data class AttributeColors(
    val tint: Color = Color.Unspecified,
    val background: Color = Color.Transparent,
    val textColor: Color = Color.Unspecified,
) {
    /** tint and background, under the names the icon row reads (MediaHelper.iconAttribute). */
    val iconColor: Color get() = tint
    val backgroundColor: Color get() = background
}
