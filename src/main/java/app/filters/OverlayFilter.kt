package app.filters

import app.editor.overlay.OverlayPresenter
import app.model.Track

/** What EventHandlerCoroutine's Delete removes from the presenter's overlays (kind 7): the selected one. */
class OverlayFilter(private val presenter: OverlayPresenter, private val kind: Int) : (Track) -> Boolean {
    override fun invoke(track: Track): Boolean = track.label == presenter.selectedId
}
