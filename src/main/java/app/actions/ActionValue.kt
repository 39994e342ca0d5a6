package app.actions

/** A value an action hands on: EditorActionLambda kind 11 puts it into the projects screen's state (AnnotationLoader.cache). */
class ActionValue(val value: Any?)
