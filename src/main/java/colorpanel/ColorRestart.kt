package colorpanel

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose

/** Recompose block of the colour panel: kind 0 content, 1 headerBar, 2 optionsRow. */
class ColorRestart(owner: ColorPickerPanel, changed: Int, kind: Int) :
    PanelRecompose(changed, kind, owner::content, owner::headerBar, owner::optionsRow)
