// Stands in for androidx.compose.foundation.text.KeyboardActions (R8 name M.N_2):
// M.N_2(onDone, onSearch, mask) is its constructor with the actions the mask marks (all but bit 4,
// onSearch) left unset; each action gets the KeyboardActionScope.
package M

import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER")
fun N_2(onDone: ((Any?) -> Any?)?, onSearch: ((Any?) -> Any?)?, mask: Int): KeyboardActions =
    KeyboardActions(onSearch = { onSearch?.invoke(this) })
