package h7

import app.editor.overlay.WatermarkPanel
import app.editor.state.SelectionHolder
import app.media.MediaItemState

/** The click of WatermarkPanel's item row (drawItemRow, kind 0): selects that item, the selection the row reads to mark it. */
class c_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val item: MediaItemState, private val owner: WatermarkPanel) : () -> Any? {
    override fun invoke(): Any? {
        (owner.model as SelectionHolder).selected.value = item
        return Unit
    }
}
