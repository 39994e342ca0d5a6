package app.editor.media

import androidx.compose.runtime.State
import model.MediaType

/** A cell of WatermarkPanel's photo grid (also its PhotoItemState): its media type, whether it is picked, and the count its progress content shows. */
interface MediaItem {
    val type: MediaType
    val isSelected: State<Boolean>
    val count: State<Any?>
}
