package editor

/** The editor as the background image pick (LambdaDispatcher kind 24) names it: its view gives the context. */
typealias EditorPanel = app.editor3.EditorViewModel
