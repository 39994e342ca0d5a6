package app.media.state

/** The picker screen's state (app.picker.state.PickerState) under the name the picker list's rows (ContentLambdaDispatcher kind 5) read its selection by. */
typealias MediaPickerState = app.picker.state.PickerState
