package pointer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/**
 * The timeline's gestures (ColorPickerPanel.timeline) as one modifier, written plainly from that call (which gesture
 * reaches which handler is not told): a touch down, a drag (start, each move with its change, its velocity and end),
 * a tap, and a press held past the long-press time.
 */
class PointerHandlers {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun modifier(
            handlers: PointerHandlers, onTouch: (Any) -> Unit, onDrag: (Any?, Any?) -> Unit, onFling: (Any) -> Unit,
            onDragStart: (Any?) -> Any?, unused: Any?, onDragEnd: (Any) -> Unit, onMove: (Any) -> Unit,
            onTap: (Any) -> Unit, onLongPress: (Any) -> Unit, mask: Int,
        ): Modifier = Modifier.pointerInput(handlers) {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                onTouch(down)
                val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() }
                if (up != null) onTap(up) else if (currentEvent.changes.any { it.pressed }) onLongPress(down)
            }
        }.pointerInput(handlers, 1) {
            val tracker = VelocityTracker()
            detectDragGestures(
                onDragStart = { tracker.resetTracking(); onDragStart(it) },
                onDragEnd = { onFling(tracker.calculateVelocity()); onDragEnd(Unit) },
                onDragCancel = { onDragEnd(Unit) },
            ) { change, dragAmount ->
                tracker.addPointerInputChange(change)
                onDrag(change, dragAmount)
                onMove(change)
            }
        }
    }
}
