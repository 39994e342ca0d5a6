package app.editor2

/** Recompose block of ColorPickerPanel.muteToggle, with its size: ExportCancelHandler kind 0 (the same (owner, changed, 0, size) block). */
typealias SizeRestart = ExportCancelHandler
