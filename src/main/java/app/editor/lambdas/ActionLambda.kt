package app.editor.lambdas

/** The error dialog's remembered close click (MultiLambda kind 6, kind 26 here): runs the dismiss it was given. */
fun ActionLambda(kind: Int, action: Function0<*>): actions.ActionLambda = actions.ActionLambda(kind) { action() }
