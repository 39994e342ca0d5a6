package editor

/** app.editor2.EditorController under the name DispatchLambda imports it by. */
typealias EditorController = app.editor2.EditorController
