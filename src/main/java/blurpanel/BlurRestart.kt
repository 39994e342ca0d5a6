package blurpanel

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose

/** Recompose block of the blur panel: kind 0 content, 1 blurSliders, 2 optionsRow, 3 blurPanel, 4 headerBar. */
class BlurRestart(owner: ColorPickerPanel, changed: Int, kind: Int) :
    PanelRecompose(changed, kind, owner::content, owner::blurSliders, owner::optionsRow, owner::blurPanel, owner::headerBar)
