package app.picker.model

import androidx.compose.runtime.MutableState

/**
 * One chip of the media picker's category row: its [name] ("All" first, then the device's
 * categories) and whether it is [selected]. Choosing it makes its [type] the picker's media type,
 * the category that adding media checks ("All" accepts every item).
 */
class ItemEntry(val name: String, val selected: MutableState<Boolean>) {
    val type: String
        get() = name
}
