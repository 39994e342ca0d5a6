package app.editor2

/** Recompose block of ColorPickerPanel.muteToggle, with its size. */
class SizeRestart(owner: ColorPickerPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, size: Long) :
    PanelRecompose(changed, { c, f -> owner.muteToggle(size, c, f) })
