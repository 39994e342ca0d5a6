package I

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.editor.state.DragState

/**
 * The drag start of a reorderable row (PointerHandler, kind 1): the row's own index becomes the pending target, which
 * ComposeUpdateLambda kind 1 steps from and SwapRemoveAction commits at the drag's end.
 */
class ScopeKey(val index: Int, val kind: Int, val holder: Any?) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(start: Offset) {
        ((holder as DragState).valueState as MutableState<Any?>).value = index
    }
}
