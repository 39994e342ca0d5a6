package pickerpanel

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose

/** Recompose block of the media picker panel: kind 0 pickerContent, 1 and 2 pickerPanel, 3 pickerBody. */
class PickerRestart(owner: ColorPickerPanel, changed: Int, kind: Int) :
    PanelRecompose(changed, kind, owner::pickerContent, owner::pickerPanel, owner::pickerPanel, owner::pickerBody)
