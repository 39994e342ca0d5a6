package app.grid.state

/**
 * What BackgroundPanel builds from the picker's model and stores as the screen's second field (stateHolder): the
 * picker's view model, as the screen and its selection controller read that field.
 */
typealias PickerState = app.picker.viewmodel.PickerViewModel
