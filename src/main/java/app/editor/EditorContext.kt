package app.editor

/** app.core2.EditorContext under the name app/editor3's Kotlin pieces import it by. */
typealias EditorContext = app.core2.EditorContext
