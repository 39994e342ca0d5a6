package items

/** The font model a text view model is told of when its requested font is ready (MultiCaseLambda kind 1, built by EditorActionLambda kind 3). */
typealias ObservedItem = app.editor.shadow.FontModel
