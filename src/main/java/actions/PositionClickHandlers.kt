package actions

import app.editor.overlay.WatermarkPanel
import model.WatermarkPosition
import position.PositionState

/**
 * The clicks of WatermarkPanel's watermark position buttons: indexes 2 to 5 pair with Upper Left,
 * Upper Right, Lower Left and Lower Right (as the picker builds them), each setting that corner on
 * the watermark's draft through its holder.
 */
class PositionClickHandlers(private val owner: WatermarkPanel, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        (owner.state as PositionState).applyPlaybackState(WatermarkPosition.entries[index - 2])
        return Unit
    }
}
