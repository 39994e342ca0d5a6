package app.editor.player

/**
 * The step the preview's gesture handler (CropGestureHandler) launches with a released pointer's
 * offset from the canvas centre (packed x/y floats): mode 1 while a frame or sticker can move, mode 2
 * always. The first commit holds no body for them and no caller tells one, so they do nothing.
 */
class PointerOffsetTask(val offset: Long, val mode: Int) {
    suspend fun run() {}
}
