package app.events

/** The editor's event, under the name EditorActionLambda kind 15's Dispatcher takes it by. */
typealias Event = EditorEvents.Event
