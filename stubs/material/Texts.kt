// Stands in for Compose material's Text in compiled form under the name material.Texts (the permission
// screens' scrim badge, app/permission/ui): Y.C1_2.b, with a null style as the default one.
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import f0.r_2

object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: r_2, changed: Int, changed1: Int, default: Int
    ) = Y.C1_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style ?: TextStyle.Default, composer, changed, changed1, default)
}
