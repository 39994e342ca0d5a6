// Stands in for Compose's Color class under the name graphics.ColorPalette (R8 merged the box with
// its companion): an instance is a boxed Color (its packed value; app.canvas.Palettes' gradient
// stops); DEFAULT (LazyItemRenderer's option tiles) is Color.Unspecified, so the icon keeps its own colours.
package graphics

import androidx.compose.ui.graphics.Color

class ColorPalette(@JvmField val value: Long) {
    companion object {
        val DEFAULT: Color = Color.Unspecified
    }
}
