package holder

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose
import app.model2.SliderModel
import functions.Fn1

/** Recompose block of ColorPickerPanel.sliderControl, with its model and change callback. */
class SliderRestart(owner: ColorPickerPanel, model: SliderModel, onChange: Fn1<*, *>, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PanelRecompose(changed, { c, f -> owner.sliderControl(model, onChange, c, f) })
