// Stands in for androidx.compose.foundation.text.KeyboardOptions (R8 name M.O_2): M.O_2(mask) is its
// constructor with every argument the mask marks left at its default; the one it leaves (bit 3,
// imeAction) is ImeAction.Search, the action that the same field's KeyboardActions (M.N_2) answers.
package M

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

@Suppress("UNUSED_PARAMETER")
fun O_2(mask: Int): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
