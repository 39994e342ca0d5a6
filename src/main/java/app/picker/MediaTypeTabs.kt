package app.picker

import androidx.compose.runtime.mutableStateListOf
import app.picker.model.ItemEntry

/**
 * The media picker's category chips ("All" first, then each category, as EditorContext.setItems fills
 * them as its items; a chip's tap, EditorActionLambda kind 10, marks one of these types selected).
 */
class MediaTypeTabs {
    val types = mutableStateListOf<ItemEntry>()

    val items: MutableList<ItemEntry>
        get() = types
}
