package app.gesture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** PointerActionHandler's drag end (kind 0: the target let go, then onNavigateToCrop's function called) and cancel (1: let go). */
class GestureHandler(val target: GestureTarget, val flag: MutableState<*>, val callback: State<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        target.dragging = false
        if (kind == 0) (callback.value as? Function0<*>)?.invoke()
    }
}
