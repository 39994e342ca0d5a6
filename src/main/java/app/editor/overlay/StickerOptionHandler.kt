/*
 * Handles a sticker or filter callback from a WatermarkPanel by casting p1 for the kind and
 * forwarding it to the panel's OverlayPresenter.
 */
package app.editor.overlay

import app.draft2.StickerDraftModel
import app.filter.FilterAction

class StickerOptionHandler(val owner: WatermarkPanel, val kind: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0 -> {
                (p1 as StickerDraftModel).also{
                    val model = owner.owner as OverlayPresenter
                    // The sticker starts at the current playback position and lasts a fixed
                    // 4,000,000 in currentPosition's units. After that it is added, the overlays
                    // are refreshed and the editor seeks back to that position.
                    it.startTime = model.timeSource().currentPosition
                    it.endTime = it.startTime + 4000_000
                    model.addOverlay(it)
                    model.refreshOverlays()
                    model.editor.seekTo(model.timeSource().currentPosition)
                    model.setLoading(true)
                }
            }
            1 -> {
                p1 as FilterAction
                val owner2 = owner.owner as OverlayPresenter
                owner2.onButtonClicked(p1)
            }
            else -> {
                p1 as FilterAction
                val owner2 = owner.owner as OverlayPresenter
                owner2.onButtonClicked(p1)
            }
        }
    }

}
