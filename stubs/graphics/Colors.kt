// Stands in for Compose's Color constants (Color.Companion) under the names ColorPickerPanel's
// timeline reads: light is White (its jump icon), muted Gray (a feature that cannot be placed).
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    val light: Color get() = Color.White
    val muted: Color get() = Color.Gray
}
