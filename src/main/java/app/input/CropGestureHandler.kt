package app.input

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui4.ScreenHolder

/** The crop overlay's drag (app.input.PointerHandler kind 1): written plainly, it moves the screen's crop frame (its CropState, in the overlay's pixels) by the drag. */
class CropGestureHandler(val holder: ScreenHolder) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, drag: Offset) {
        val state = holder.state as? CropState ?: return
        change.consume()
        state.left += drag.x
        state.top += drag.y
    }
}
