package app.events

/** Hands each event to its handler (EditorActionLambda kind 15). */
class Dispatcher(val handler: (Event) -> Unit)
