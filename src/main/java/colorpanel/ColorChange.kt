package colorpanel

import app.editor2.ColorPickerPanel
import app.state.ObservableValue
import callbacks.ColorPickerState

/**
 * A tap in the colour panel's rows (ColorPickerPanel.optionsRow): kind 0 a colour, 1 a gradient;
 * it becomes the selection and is handed to the panel's colour (listener) or gradient (painter) callback.
 */
class ColorChange(private val panel: ColorPickerPanel, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(model: Any?) {
        val state = panel.helper as ColorPickerState
        ((if (kind == 0) state.selectedColor else state.selectedGradient) as ObservableValue<Any?>).update(model)
        ((if (kind == 0) panel.listener else panel.painter) as (Any?) -> Any?).invoke(model)
    }
}
