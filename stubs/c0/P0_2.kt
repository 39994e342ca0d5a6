// Stands in for material3's Text (R8 name c0.P0_2) in the compiled form the change log's bullets call
// (BackgroundPanel.renderBullet): the text in its colour, alignment and style; the arguments the call
// leaves at their defaults (modifier, sizes, overflow, lines) take Text's own.
package c0

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import f0.compose

object P0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: f0.r_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose(0) { Text(text, modifier ?: Modifier, color, textAlign = textAlign, style = style) }
}
