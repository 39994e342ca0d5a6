package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.core2.EditorContext

/** The timeline's drag (ColorPickerPanel.timeline, kind 16): each move goes to the coordinator's onDrag with both lists. */
class DragCallback(
    private val coordinator: EditorContext, private val thumbs: LazyListState, private val times: LazyListState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(change: Any?, dragAmount: Any?) {
        coordinator.onDrag(dragAmount as Offset, (change as PointerInputChange).position, thumbs, times, false)
    }
}
