package app.picker.state

/**
 * What the media picker screen draws from (its uiState): the picker's model, which the background panel's picker
 * config stores there (BackgroundPanel's screen.model) and the selection controller reads as MediaPickerModel.
 */
typealias PickerState = app.picker.model.MediaPickerModel
