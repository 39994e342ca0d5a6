package mediapicker

/** What a picked item's result hands on to (cross_promo MultiCaseLambda's last branch): the picker's selection controller. */
typealias MediaPickerController = app.grid.MediaSelectionController
