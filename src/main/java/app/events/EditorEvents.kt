package app.events

import app.model2.OverlayFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The editor's notifications to its screen: each call emits one event to [events]. */
object EditorEvents {
    sealed class Event {
        object PositionChanged : Event()
        object FileSelected : Event()
        object HistoryChanged : Event()
        class Overlay(val frame: OverlayFrame, val renderState: Any?) : Event()
        object Export : Event()
    }

    private val flow = MutableSharedFlow<Event>(extraBufferCapacity = 64)

    val events: SharedFlow<Event> = flow

    suspend fun onPositionChanged() = flow.emit(Event.PositionChanged)

    /** The event that asks the screen to start the export. */
    fun exportEvent(): Event = Event.Export

    suspend fun post(event: Event) = flow.emit(event)

    suspend fun onFileSelected() = flow.emit(Event.FileSelected)

    suspend fun onHistoryChanged() = flow.emit(Event.HistoryChanged)

    suspend fun onOverlayFrame(frame: OverlayFrame, renderState: Any?) = flow.emit(Event.Overlay(frame, renderState))
}
