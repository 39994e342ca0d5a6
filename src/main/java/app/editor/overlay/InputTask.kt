package app.editor.overlay

import androidx.compose.ui.geometry.Offset

/**
 * The overlays' layer's collector of the preview's gestures (StickerLoadCoroutine 1/4): kind 0 takes
 * the released pointer's packed offset from the canvas centre (scrollFlow, PointerOffsetTask mode 1)
 * to OverlayPositionTask's hit test, kind 1 the turn (swipeFlow, emitScroll) to OverlayScaleTask's
 * rotation; nothing else calls those two.
 */
class InputTask(val kind: Int, val owner: WatermarkPanel, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        if (kind == 0) {
            val packed = p1 as Long
            OverlayPositionTask(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())), true, owner)
        } else {
            OverlayScaleTask(p1 as Float, true, owner)
        }
    }
}
