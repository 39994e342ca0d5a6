package app.fonts

/** The app's text styles (app.canvas.TextStyles) under the name ComposeContentLambda reads them by. */
typealias TextDefaults = app.canvas.TextStyles
