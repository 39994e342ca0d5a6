package app.editor.ui

import app.editor3.EditorViewModel
import app.model2.FileConfigModel
import app.util.formatDurationHms
import f0.Z
import f0.h0_2

class RefreshProgress(
    val processModel: Z,
    val listener: EditorViewModel,
    val dismissView: () -> Unit
) {
    val visibleState: h0_2 = f0.b_2.r(true)
    val enabledState: h0_2 = f0.b_2.r(true)
    var elapsedText: String = ""
    val elapsedTextState: h0_2 = f0.b_2.r("")
    /**
     * Speed is read once at construction.
     */
    var density: Float = (processModel.getValue() as FileConfigModel).playback.speed

    init {
        val durationMs = listener.getProject().getDurationMs()
        elapsedText = formatDurationHms(durationMs)
        // Shown text scales by speed: 120000 ms at 2.0 shows 60000 ms.
        elapsedTextState.setValue(formatDurationHms((durationMs / density).toLong()))
    }
}
