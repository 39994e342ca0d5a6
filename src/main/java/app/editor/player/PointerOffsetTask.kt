package app.editor.player

import app.flows.EmitFlows

/**
 * The step the preview's gesture handler (CropGestureHandler) launches with a released pointer's
 * offset from the canvas centre (packed x/y floats). Mode 1 runs while a frame or sticker can move:
 * the offset goes to EmitFlows.scrollFlow, which the overlays' layer collects (StickerLoadCoroutine 1)
 * and which nothing else emits, as the pinch and turn go to zoomFlow and swipeFlow (DelayedValueJob).
 * Mode 2 runs always; no caller tells what it does, so it does nothing.
 */
class PointerOffsetTask(val offset: Long, val mode: Int) {
    suspend fun run() {
        if (mode == 1) {
            EmitFlows.scrollFlow.emit(offset)
        }
    }
}
