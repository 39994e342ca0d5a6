// Stands in for Compose's Color companion under the name graphics.ColorPalette (LazyItemRenderer's
// option tiles): DEFAULT is Color.Unspecified, so the icon keeps its own colours.
package graphics

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val DEFAULT: Color = Color.Unspecified
}
