package context

/** app.core2.EditorContext under the name DispatchLambda imports it by. */
typealias EditorContext = app.core2.EditorContext
