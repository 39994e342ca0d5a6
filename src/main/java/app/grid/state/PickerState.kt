package app.grid.state

/** The media picker screen's state under the name BackgroundPanel builds it by. */
typealias PickerState = app.picker.state.PickerState
