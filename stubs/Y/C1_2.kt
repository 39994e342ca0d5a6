// Stands in for Compose material's TextKt (R8 name Y.C1_2): b is Text(text, modifier, color, ...,
// textAlign, ..., maxLines, minLines, style) in its compiled form; an argument whose bit is set in the
// default mask takes Text's default (the packed text units are left at theirs).
package Y

import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import f0.compose
import f0.r_2

object C1_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: r_2, changed: Int, changed1: Int, default: Int
    ) = composer.compose(0) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontWeight = if (given(4)) fontWeight else null,
            textAlign = if (given(6)) textAlign else null,
            softWrap = if (given(9)) softWrap else true,
            maxLines = if (given(10)) maxLines else Int.MAX_VALUE,
            minLines = if (given(11)) minLines else 1,
            style = style
        )
    }

    /** the same, with the colour as a Color (MediaHelper's text rows, whose models hold Colors) */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: r_2, changed: Int, changed1: Int, default: Int
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)
}
