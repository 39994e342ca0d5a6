/*
 * Holds background, text and icon colors for a context menu, plus disabled variants.
 */
package app.denoise

import androidx.compose.ui.graphics.Color

data class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color,
)
