// Stands in for Compose's Color constants (Color.Companion) under the names ColorPickerPanel's
// timeline reads: light is White (its jump icon), muted Gray (a feature that cannot be placed); SCRIM,
// ON_SCRIM and withAlpha as the permission screens read them, transparent.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    val light: Color get() = Color.White
    val muted: Color get() = Color.Gray
    /** The permission screens' scrim badge (app/permission/ui): black under white text, and copy(alpha) */
    val SCRIM: Color get() = Color.Black
    val ON_SCRIM: Color get() = Color.White
    /** Color.Transparent (the retry dialog's button border, MediaPickerComponent) */
    val transparent: Color get() = Color.Transparent
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
