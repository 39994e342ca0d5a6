package app.pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/** The pointer StateCollector (its last kind) follows: its id (-1 once none is down) and last position. */
class PointerTracker {
    var pointerId: PointerId = PointerId(-1L)

    var position: Offset = Offset.Zero
}
