package app.actions

/** app.events.store.RunnableAction (the runnable posted on a view by kind) under the name ViewPostLambda posts it by. */
typealias PostedAction = app.events.store.RunnableAction
