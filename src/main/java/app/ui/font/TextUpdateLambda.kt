package app.ui.font

/** The text editor's callback run once a requested font is ready (EditorActionLambda kind 3, MultiCaseLambda kind 1's Action). */
typealias TextUpdateLambda = () -> Any?
