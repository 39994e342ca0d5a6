package app.editor.media

import androidx.compose.runtime.State
import model.MediaType

/** A cell of WatermarkPanel's photo grid: its media type and whether it is picked. */
interface MediaItem {
    val type: MediaType
    val isSelected: State<Boolean>
}
