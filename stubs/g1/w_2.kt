// Stands in for androidx.compose.ui.text.input.TextFieldValue under its shrunk name g1.w_2 (R8's b is
// its selection, c its composition).
package g1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias w_2 = TextFieldValue
val TextFieldValue.b: TextRange get() = selection
val TextFieldValue.c: TextRange? get() = composition
