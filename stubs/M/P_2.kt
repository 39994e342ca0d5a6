@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stands in for foundation's text field internals (internal to Compose foundation) under their shrunk
// names, as ProcessingCoroutine's copy of bringSelectionEndIntoView reads them: M.P_2 LegacyTextFieldState
// (a its textDelegate), TextDelegate's b/g/h style/density/fontFamilyResolver, M.l0_2 TextLayoutResultProxy
// (a its value), TextLayoutResult's a layoutInput and b(offset) getBoundingBox, TextLayoutInput's a text,
// M.Z.b computeSizeForDefaultText (packed IntSize).
package M

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

typealias P_2 = LegacyTextFieldState
typealias l0_2 = TextLayoutResultProxy

val LegacyTextFieldState.a: TextDelegate get() = this.textDelegate
val TextDelegate.b: TextStyle get() = this.style
val TextDelegate.g: Density get() = this.density
val TextDelegate.h: FontFamily.Resolver get() = this.fontFamilyResolver
val TextLayoutResultProxy.a: TextLayoutResult get() = this.value
val TextLayoutResult.a: TextLayoutInput get() = this.layoutInput
fun TextLayoutResult.b(offset: Int): Rect = getBoundingBox(offset)
val TextLayoutInput.a: AnnotatedString get() = this.text

object Z {
    fun b(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, fontFamilyResolver).packedValue
}
