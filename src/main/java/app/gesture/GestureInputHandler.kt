/*
 * Turns raw pointer events into one gesture at a time: from the first down, each event either
 * scales and rotates (two or more pressed pointers) or drags (one), reporting each lifted pointer
 * as it happens. Once no pointer is pressed, the four end callbacks run in a fixed order. It
 * writes the scaling and rotating flags, the transform's scale and the last-gesture time into the
 * shared GestureState.
 */
package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * The pointer handler GestureState.gestureModifier installs: one finger drags, two or more scale
 * and rotate; each step goes to the callbacks in the order the constructor takes them.
 */
class GestureInputHandler(
    val state: GestureState,
    val onGestureStart: (Any?) -> Unit,
    val onPointerDown: (Any?) -> Unit,
    val onPointerUp: (Any?) -> Unit,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val onScale: (Any?) -> Unit,
    val onRotation: (Any?) -> Unit,
    val onTransformEnd: (Any?) -> Unit,
    val onDragEnd: (Any?) -> Unit,
    val onAllFingerUp: (Any?) -> Unit,
    val onGestureEnd: (Any?) -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // With requireUnconsumed = false, a down that another handler already consumed still
            // starts a gesture.
            val down = awaitFirstDown(requireUnconsumed = false)
            onGestureStart(down)
            onPointerDown(down)
            do {
                val event = awaitPointerEvent()
                val pressed = event.changes.filter { it.pressed }
                // Both flags follow the pressed count on every event, so they fall back to false
                // as soon as one finger remains.
                state.isScaling = pressed.size > 1
                state.isRotating = pressed.size > 1
                if (pressed.size > 1) {
                    val zoom = event.calculateZoom()
                    // Scale compounds per event: zoom factors of 1.1 and then 1.1 take a scale of
                    // 1 to 1.21.
                    state.transform.scale *= zoom
                    onScale(zoom)
                    onRotation(event.calculateRotation())
                } else if (pressed.size == 1) {
                    // positionChange is the move since the previous event, so onDrag receives
                    // per-event deltas, not totals.
                    onDrag(pressed[0], pressed[0].positionChange())
                }
                event.changes.filter { !it.pressed }.forEach { onPointerUp(it) }
            } while (pressed.isNotEmpty())
            // Reached only once an event has no pressed pointer left; the end callbacks then
            // always run in this order, each with null.
            state.lastTimestamp = System.currentTimeMillis()
            onTransformEnd(null)
            onDragEnd(null)
            onAllFingerUp(null)
            onGestureEnd(null)
        }
    }
}
