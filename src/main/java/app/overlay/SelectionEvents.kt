package app.overlay

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The selection frame's icon taps (EditorTimelineView's SelectionLayer), each sent by its name to whoever collects [events]. */
object SelectionEvents {
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events: SharedFlow<String> = _events

    suspend fun onStickerPrimaryAction() = _events.emit("stickerPrimary")
    suspend fun onStickerSecondaryAction() = _events.emit("stickerSecondary")
    suspend fun onStickerScopeAction() = _events.emit("stickerScope")
    suspend fun onPrimaryAction() = _events.emit("primary")
    suspend fun onScopeAction() = _events.emit("scope")
}
