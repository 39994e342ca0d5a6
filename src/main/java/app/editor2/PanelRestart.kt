package app.editor2

/** Recompose block of the panel: kind 0 content, 1 disposeEffect. */
class PanelRestart(owner: ColorPickerPanel, changed: Int, kind: Int) :
    PanelRecompose(changed, kind, owner::content, owner::disposeEffect)
