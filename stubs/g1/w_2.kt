// Stands in for androidx.compose.ui.text.input.TextFieldValue under its shrunk name g1.w_2 (R8's b is
// its selection as TextRange packs it, c its composition, a its annotated string).
package g1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias w_2 = TextFieldValue
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
val TextFieldValue.c: TextRange? get() = composition
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

/** The value from its text and its selection packed as b1.E_2.b packs it (app/editor/ui/ComposeLambda kind 10). */
fun w_2(text: androidx.compose.ui.text.AnnotatedString, selection: Long, composition: TextRange?) =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()), composition)
