package colorpanel

/** The colour panel's header buttons (ColorPickerPanel.headerBar), as the blur panel's: 0 cancel, 1 done. */
typealias ColorAction = blurpanel.BlurAction
