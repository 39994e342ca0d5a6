package app.editor.context

/** app.core2.EditorContext under the name ComposeContentLambda imports it by. */
typealias EditorContext = app.core2.EditorContext
