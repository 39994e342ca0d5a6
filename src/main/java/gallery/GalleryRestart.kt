package gallery

import app.editor2.ColorPickerPanel
import app.editor2.PanelRecompose
import stateful.StateList

/** Recompose block of ColorPickerPanel.mediaGrid (the picker's grid of media), with the selection. */
class GalleryRestart(owner: ColorPickerPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, selected: StateList<Any?>) :
    PanelRecompose(changed, { c, f -> owner.mediaGrid(selected, c, f) })
