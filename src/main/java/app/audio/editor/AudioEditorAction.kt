/*
 * Runs one no-argument step against the owning panel, casting owner.host to EditorViewModel or
 * owner.axisHelper to AudioEditorState. If the panel holds other types, the call throws
 * ClassCastException. Several ids share a body: 0 and 2 read the view's current state, 1, 5 and
 * every id outside 0 to 7 select the intermediate-audio feature, and 6 and 7 set the back option.
 * The returned value is whatever the chosen branch's last call yields.
 */
package app.audio.editor

import app.audio.AudioEditorState
import app.canvas.MenuItems
import app.chart.ui.BackgroundPanel
import app.editor3.EditorViewModel
import model.EditorFeature as FeatureTimelineType
import data.AppDefaults

// Parameterless actions of the audio editor, chosen by id.
class AudioEditorAction(
    private val owner: BackgroundPanel,
    private val id: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when(id) {
            0x00 -> {
                val viewModel = owner.host as EditorViewModel
                viewModel.view.currentState()
            }
            0x01 -> {
                val state = owner.axisHelper as AudioEditorState
                state.setFeature(FeatureTimelineType.INTERMEDIATE_AUDIO)
            }
            0x02 -> {
                val viewModel = owner.host as EditorViewModel
                viewModel.view.currentState()
            }
            0x03 -> {
                val state = owner.axisHelper as AudioEditorState
                state.refresh()
            }
            0x04 -> {
                val state = owner.axisHelper as AudioEditorState
                val draft = state.currentDraft()
                // The seek to the draft's start happens only when the draft's uuid differs from
                // the default blur store's uuid; the duration is updated in both cases.
                if(draft.uuid != AppDefaults.defaultBlurStore.uuid) state.host.seekTo(draft.startTime)
                val current = owner.axisHelper as AudioEditorState
                current.updateDuration()
            }
            0x05 -> {
                val state = owner.axisHelper as AudioEditorState
                state.setFeature(FeatureTimelineType.INTERMEDIATE_AUDIO)
            }
            0x06 -> {
                val state = owner.axisHelper as AudioEditorState
                state.setOption(MenuItems.back())
            }
            0x07 -> {
                val state = owner.axisHelper as AudioEditorState
                state.setOption(MenuItems.back())
            }
            else -> {
                val state = owner.axisHelper as AudioEditorState
                state.setFeature(FeatureTimelineType.INTERMEDIATE_AUDIO)
            }
        }
    }
}
