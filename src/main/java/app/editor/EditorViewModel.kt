package app.editor

/** The editor's view model under the name the player area (EditorTimelineView) takes it by. */
typealias EditorViewModel = app.editor3.EditorViewModel
