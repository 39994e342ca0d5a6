package app.toolbar

/** The picker screen's toolbar field (MediaPickerScreen.toolbar), which its selection controller reads as the picker panel. */
typealias PickerToolbar = app.editor2.ColorPickerPanel
