package app.feature

/** The picker list's additional feature (app.picker.model.PickerAction) under the name the compiled list item (ContentLambdaDispatcher kind 4) casts it to. */
typealias Callback = app.picker.model.PickerAction
