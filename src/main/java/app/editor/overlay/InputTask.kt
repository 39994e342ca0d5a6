package app.editor.overlay

import androidx.compose.ui.geometry.Offset

/**
 * The overlays' layer's collector of the preview's gestures (StickerLoadCoroutine 1/4/5): kind 0 takes
 * a drag's Offset to OverlayPositionTask's move, or the pressed pointer's packed offset from the canvas
 * centre (scrollFlow, PointerOffsetTask mode 1) to its hit test; kind 1 the turn (swipeFlow, emitScroll)
 * to OverlayScaleTask's rotation, kind 2 the pinch (zoomFlow, emitZoom) to its zoom.
 */
class InputTask(val kind: Int, val owner: WatermarkPanel, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        when {
            kind == 0 && p1 is Offset -> OverlayPositionTask(p1, false, owner)
            kind == 0 -> {
                val packed = p1 as Long
                OverlayPositionTask(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())), true, owner)
            }
            else -> OverlayScaleTask(p1 as Float, kind == 1, owner)
        }
    }
}
