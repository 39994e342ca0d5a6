package app.audio.panel

/** The audio menu's host (EditorActionLambda kind 24): the audio editor's state. */
typealias PaginationHolder = app.audio.AudioEditorState
