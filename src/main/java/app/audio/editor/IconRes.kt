package app.audio.editor

import app.audio.AudioEditorState
import app.chart.ui.BackgroundPanel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The audio editor's collectors of the TextFlows signals (AudioEditorCoroutine: kinds 0-3 the subtitle, label,
 * hint and message flows; the title flow's, as TaskCoroutine, the one-argument form): no caller tells the
 * signals apart, so each brings the audio editor's duration and preview up to date.
 */
class IconRes(private val kind: Int, private val owner: BackgroundPanel) : FlowCollector<Any?> {
    constructor(owner: BackgroundPanel) : this(-1, owner)

    override suspend fun emit(value: Any?) {
        val state = owner.axisHelper as AudioEditorState
        state.updateDuration()
        state.refresh()
    }
}
