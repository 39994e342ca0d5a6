package app.editor

/** app.core2.EditorContext under the name the processing section (ComposeSectionLambda) imports it by: its kind 10 holds the processing view model. */
typealias EditorScreen = app.core2.EditorContext
