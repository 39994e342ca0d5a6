@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for androidx.compose.ui.text.TextStyle's copy in its default-argument form (R8 name
// b1.O_2.a): a clear mask bit (the library's full parameter order: 0 color, 1 fontSize, 15
// textAlign) marks an argument given. The project's calls give those three; any other argument
// keeps the style's value.
package b1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object O_2 {
    /**
     * The TextStyle constructor in the same compiled form as text.TextStyleFactory.create (colour,
     * fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, mask), its colour and
     * units packed: WatermarkPanel's watermark title.
     */
    @JvmStatic
    operator fun invoke(
        color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int
    ): TextStyle = text.TextStyleFactory.create(
        Color(color.toULong()), TextUnit(fontSize), fontWeight, fontFamily, TextUnit(letterSpacing), textAlign, TextUnit(lineHeight), mask
    )

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, fontFamily: Any?, textDecoration: Any?, mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else style.fontSize,
        textAlign = if (mask and (1 shl 15) == 0) TextAlign(textAlign) else style.textAlign
    )
}
