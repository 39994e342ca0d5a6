package holder

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose
import app.model2.SliderModel
import functions.Fn1
import ui.UiModifier

/** Recompose block of ColorPickerPanel.sliderRow (a labelled slider), with its arguments. */
class SliderRowRestart(owner: ColorPickerPanel, label: String, model: SliderModel, modifier: UiModifier?, onChange: Fn1<*, *>, changed: Int) :
    PanelRecompose(changed, { c, f -> owner.sliderRow(label, model, modifier, onChange, c, f) })
