package actions

import app.editor2.ColorPickerPanel
import app.editor2.TimelineViewModel

/** The timeline panel's jump button (ColorPickerPanel.jumpButton, kind 11): brings its rows back to the playhead. */
class ClickAction(private val panel: ColorPickerPanel, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Unit> {
    override fun invoke() {
        val timeline = panel.controller as TimelineViewModel
        timeline.playbackOffset.value = timeline.position()
        timeline.scrollOffsetPx.value = 0f
    }
}
