package app.context

/** app.core2.EditorContext under the name EditorController imports it by. */
typealias EditorContext = app.core2.EditorContext
