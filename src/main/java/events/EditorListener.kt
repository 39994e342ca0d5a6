package events

/** The editor's view model (its current clip) under the name the background panel's view model is given it by. */
typealias EditorListener = app.editor3.EditorViewModel
