package app.ui

import app.chart.ui.BackgroundPanel
import app.editor2.ColorPickerPanel
import app.model2.RatioIconModel
import app.state.ObservableValue
import blur.BlurController
import data.BlurItem
import editor.compose.EditorPanelHolder

/**
 * The click of a lazy row's item (ContentLambdaDispatcher): kind 8 a blur row's type (ColorPickerPanel,
 * as its blur options do: the controller takes the type, the listener its settings), 17 a ratio of the
 * ratio row (BackgroundPanel: the panel holder's selection, which the row shows). No caller tells what
 * the other kinds' clicks do (0, 12 a filter action, 4, 9, 11 a text panel's label, 10 a ratio): none.
 */
class ItemClickAction(private val kind: Int, private val receiver: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                val panel = receiver as ColorPickerPanel
                val controller = panel.state as BlurController
                controller.setType((item as BlurItem).type)
                (panel.listener as (Any?) -> Any?).invoke(controller.settings())
            }
            17 -> (((receiver as BackgroundPanel).editorHolder as EditorPanelHolder).selection as ObservableValue<Any?>)
                .update(item as RatioIconModel)
        }
    }
}
