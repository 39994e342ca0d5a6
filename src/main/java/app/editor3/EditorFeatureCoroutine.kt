/*
 * Runs one of three publishing steps chosen by mode, wrapped in try/finally so the call on gate
 * follows every outcome. Mode 0 emits a single audio timeline row, but only while the open feature
 * view is INTERMEDIATE_EDIT, ALL or RATIO. Mode 1 emits the open feature view to tagFlow, and any
 * other mode emits the file configs to textFlow.
 */
package app.editor3

import app.draft2.AddAudioTimelineModel
import app.flows.TextFlows
import cc.e0_2
import cc.i
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.FeatureTimelineType
import types.FeatureViewType

/**
 * Publishes the editor's feature and timeline state to [TextFlows], then signals [gate] in any case.
 */
class EditorFeatureCoroutine(
    private val mode: Int,
    private val editor: EditorViewModel,
    private val gate: e0_2,
) {
    suspend fun run() {
        try {
            when (mode) {
                0 -> {
                    val selectedEditorFeatureViewType = editor.openEditorFeature.value
                    val includeAudioEffects =
                        selectedEditorFeatureViewType == FeatureViewType.INTERMEDIATE_EDIT ||
                            selectedEditorFeatureViewType == FeatureViewType.ALL ||
                            selectedEditorFeatureViewType == FeatureViewType.RATIO
                    if (includeAudioEffects) {
                        val audioConfig = editor.projectState.value
                        // The row's type and label switch together: with at least one audio entry
                        // it is the sound collection row, otherwise an add audio prompt.
                        val hasAudio = audioConfig.getAudioList().isNotEmpty()
                        val id = if (hasAudio) {
                            FeatureTimelineType.SoundCollection
                        } else {
                            FeatureTimelineType.AddAudio
                        }
                        val label = if (hasAudio) {
                            "Sound Collection"
                        } else {
                            "Add audio"
                        }
                        val audioTimelineModel =
                            AddAudioTimelineModel(id, label)
                        // Start 0 and end at projectDuration, so the row spans the whole timeline.
                        audioTimelineModel.startTime = 0
                        audioTimelineModel.endTime = editor.projectDuration.value
                        // emitList gets the raw continuation; if it returns the suspended marker
                        // the coroutine waits until emitList resumes it, otherwise it carries on
                        // at once.
                        suspendCoroutineUninterceptedOrReturn<Any?> { TextFlows.emitList(arrayListOf(audioTimelineModel), it) }
                    }
                }
                1 -> TextFlows.tagFlow.emit(editor.openEditorFeature.value)
                else -> {
                    // A new ArrayList is emitted, so later changes to the fileConfigs list do not
                    // alter what collectors received; the elements themselves are shared.
                    TextFlows.textFlow.emit(ArrayList(editor.fileConfigs))
                }
            }
        } finally {
            // Runs whether the branch finished, threw or was cancelled, passing null.
            gate.i(null)
        }
    }
}
