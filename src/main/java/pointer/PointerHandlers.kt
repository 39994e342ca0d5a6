package pointer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/**
 * The timeline's gestures (ColorPickerPanel.timeline) as one modifier, written plainly from that call (which gesture
 * reaches which handler is not told): a touch down, a drag (start, each move with its change, its velocity and end),
 * a press held past the long-press time (TimelineEventHandler mode 4 picks a clip up) and a tap (mode 5 selects one).
 * A drag's first move goes to onPick (mode 3: the trim handle under it) before onDrag, which reads the trim it sets.
 */
class PointerHandlers {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun modifier(
            handlers: PointerHandlers, onTouch: (Any) -> Unit, onDrag: (Any?, Any?) -> Unit, onFling: (Any) -> Unit,
            onDragStart: (Any?) -> Any?, unused: Any?, onDragEnd: (Any) -> Unit, onPick: (Any) -> Unit,
            onLongPress: (Any) -> Unit, onTap: (Any) -> Unit, mask: Int,
        ): Modifier = Modifier.pointerInput(handlers) {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                onTouch(down)
                var held = true
                val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation().also { held = false } }
                if (up != null) onTap(up) else if (held && currentEvent.changes.any { it.pressed }) onLongPress(down)
            }
        }.pointerInput(handlers, 1) {
            val tracker = VelocityTracker()
            // The drag is the timeline's before its rows' (their scroll modifiers take none of it): seen first, and taken.
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                var last: PointerInputChange? = null
                while (true) {
                    val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id } ?: break
                    if (!change.pressed) break
                    if (last == null && (change.position - down.position).getDistance() < viewConfiguration.touchSlop) continue
                    if (last == null) { tracker.resetTracking(); onDragStart(down.position); onPick(change) }
                    change.consume()
                    tracker.addPointerInputChange(change)
                    onDrag(change, change.position - (last?.position ?: down.position))
                    last = change
                }
                if (last != null) { onFling(tracker.calculateVelocity()); onDragEnd(Unit) }
            }
        }
    }
}
