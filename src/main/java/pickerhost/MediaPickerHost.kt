package pickerhost

/** The host of a picked item's result (cross_promo MultiCaseLambda's last branch, ColorPickerPanel's ResultCallback(26)): the picker panel itself. */
typealias MediaPickerHost = app.editor2.ColorPickerPanel
