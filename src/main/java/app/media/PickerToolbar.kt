package app.media

import app.picker.model.MediaPickerModel

/** The picker's search toolbar as the gallery's menu (app.gallery.GridModeSwitcher) opens it on a source and query with a result callback, and closes it; nothing implements it yet. */
interface PickerToolbar {
    fun open(source: Any?, query: String?, model: MediaPickerModel, onResult: (Boolean) -> Unit)
    fun close()
}
