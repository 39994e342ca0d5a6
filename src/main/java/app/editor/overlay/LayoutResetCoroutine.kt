package app.editor.overlay

/**
 * The overlays' layer's collector of the preview size (kind 0) and update (kind 1) flows
 * (StickerLoadCoroutine 2/3): written from that caller and its name, it lays the overlays out again.
 */
class LayoutResetCoroutine(val kind: Int, val owner: WatermarkPanel, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        (owner.model as OverlayPresenter).applyOverlayLayout()
    }
}
