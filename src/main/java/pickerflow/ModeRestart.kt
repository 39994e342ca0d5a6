package pickerflow

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose
import picker.BatchMode as PickMode
import pickertheme.PickerOptions

/** Recompose block of ColorPickerPanel.pickerScreen (the media picker), with its mode and options. */
class ModeRestart(owner: ColorPickerPanel, mode: PickMode?, options: PickerOptions?, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PanelRecompose(changed, { c, f -> owner.pickerScreen(mode, options, c, f) })
