/*
 * Runs pointer-input loops chosen by kind inside an AwaitPointerEventScope. Kinds 0 and 1 keep
 * reading events while a flag stays true. The last kind follows one pointer from its first press
 * until every pointer is released, and writes its id and position into a PointerTracker.
 */
package app.editor3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import app.gesture.GestureState
import app.pointer.PointerTracker

class StateCollector(
    val getDefaultInstance: Any,
    val kind: Int,
) {
    suspend fun AwaitPointerEventScope.invokeSuspend() {
        when (kind) {
            0 -> {
                val state = getDefaultInstance as State<*>
                // The flag is checked before each wait, so a false value ends the loop only after
                // the next event arrives. A non-Boolean value throws on the cast.
                while (state.value as Boolean) {
                    awaitPointerEvent(PointerEventPass.Main)
                }
            }

            1 -> {
                val state = getDefaultInstance as GestureState
                while (state.isActive) {
                    awaitPointerEvent(PointerEventPass.Main)
                }
            }

            else -> {
                val state = getDefaultInstance as PointerTracker
                // Passing requireUnconsumed = false still starts tracking when another handler has
                // already consumed the press.
                val down = awaitFirstDown(requireUnconsumed = false)
                state.pointerId = down.id
                state.position = down.position
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    val pressed = event.changes.filter { it.pressed }
                    // Follow the tracked pointer, or fall back to the first pointer still down
                    val change = pressed.firstOrNull { it.id == state.pointerId } ?: pressed.firstOrNull()
                    if (change != null) {
                        state.pointerId = change.id
                        state.position = change.position
                    }
                    if (pressed.isEmpty()) {
                        // A pointer id of -1 marks that nothing is being tracked.
                        state.pointerId = PointerId(-1L)
                        break
                    }
                }
            }
        }
    }
}
