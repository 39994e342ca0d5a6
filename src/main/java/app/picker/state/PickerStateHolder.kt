package app.picker.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The picker screen's state holder (its PickerViewModel) as the gallery's menu (app.gallery.GridModeSwitcher) reads it: the source and query the search opens on; closing the search (update(null, false)) clears the query. */
open class PickerStateHolder {
    @JvmField var source: Any? = null
    @JvmField val query: MutableState<String> = mutableStateOf("")

    @Suppress("UNUSED_PARAMETER")
    fun update(expected: Any?, open: Boolean) {
        if (!open) query.value = ""
    }
}
