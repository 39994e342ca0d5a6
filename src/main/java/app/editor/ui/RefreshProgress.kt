/*
 * Holds the state of a refresh progress view. The speed is read once from processModel at
 * construction. init then formats the project duration twice: as is into elapsedText, and divided
 * by that speed into elapsedTextState.
 */
package app.editor.ui

import app.editor3.EditorViewModel
import app.model2.FileConfigModel
import app.slider.defaults.MediaConstants.fromMillis as formatDurationHms
import f0.Z
import f0.h0_2
import runtime.getValue
import runtime.setValue

class RefreshProgress(
    val processModel: Z,
    @JvmField val listener: EditorViewModel,
    @JvmField val dismissView: () -> Unit
) {
    val visibleState: h0_2 = f0.b_2.r(true)
    @JvmField val enabledState: h0_2 = f0.b_2.r(true)
    var elapsedText: String = ""
    val elapsedTextState: h0_2 = f0.b_2.r("")
    var density: Float = (processModel.getValue() as FileConfigModel).playback.speed

    /** The state under the names the speed slider (app.callbacks.DispatchLambda 3, as editor.PlaybackModel) uses. */
    var speed: Float by this::density
    val durationState: h0_2 get() = elapsedTextState
    val player: EditorViewModel get() = listener
    val fileConfigState: Z get() = processModel

    init {
        val durationMs = listener.getProject().getDurationMs()
        elapsedText = formatDurationHms(durationMs)
        // A 60000 ms project at speed 2.0 shows 30000 ms. Speed 0 gives Infinity, which toLong
        // turns into Long.MAX_VALUE.
        elapsedTextState.setValue(formatDurationHms((durationMs / density).toLong()))
    }
}
