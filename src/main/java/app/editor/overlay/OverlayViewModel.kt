package app.editor.overlay

import kotlinx.coroutines.flow.StateFlow
import model.ContentType
import model.EditorMode

/** The overlay list that WatermarkPanel's OverlayHeader shows: texts or stickers, by mode. */
interface OverlayViewModel {
    val mode: StateFlow<EditorMode>

    fun items(type: ContentType): List<Any?>

    fun selectedItems(type: ContentType): List<Any?>

    fun onItemClick(item: Any?, index: Int)

    fun close()
}
