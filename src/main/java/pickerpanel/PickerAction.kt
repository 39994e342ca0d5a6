package pickerpanel

import androidx.compose.runtime.MutableState
import app.editor2.ColorPickerPanel

/** The picker panel's header action (kind 0): switches between its grid and the preview (the panel's listener state). */
class PickerAction(private val panel: ColorPickerPanel, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val showPreview = panel.listener as MutableState<Boolean>
        showPreview.value = !showPreview.value
    }
}
