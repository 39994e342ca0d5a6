@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for two R8-renamed fields of Compose text: TextStyle's paragraph style (b) and
// ParagraphStyle's text alignment as its packed value (a: 1 Left ... 6 End, Int.MIN_VALUE unset),
// as compiled text rows (MediaHelper.textAttribute) read them.
package m1

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle

val TextStyle.b: ParagraphStyle get() = toParagraphStyle()

val ParagraphStyle.a: Int get() = textAlign.value
