package app.media.state

/** The picker list's model (app.picker.model.ListModel; selection = its media) under the name the compiled list item (ContentLambdaDispatcher kind 5) reads it by. */
typealias MediaPickerState = app.picker.model.ListModel
