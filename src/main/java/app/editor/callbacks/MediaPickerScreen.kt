/*
 * A screen entry that wraps a media picker model. equals and hashCode depend only on that model,
 * so entries built from equal models compare equal and hash alike.
 */
package app.editor.callbacks

import mediaPicker.data.MediaPickerScreenModel

class MediaPickerScreen(
    val model: MediaPickerScreenModel
) : BaseScreen() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPickerScreen) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "MediaPickerScreen(model=$model)"
    }
}
