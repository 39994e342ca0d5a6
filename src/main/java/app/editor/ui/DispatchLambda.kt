package app.editor.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.gesture.GestureTarget

/** PointerActionHandler's drag start (kind 16): the target taken up where the drag starts. */
class DispatchLambda(val target: GestureTarget, val flag: MutableState<*>, val callback: State<*>, val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        target.position = start
        target.dragging = true
    }
}
