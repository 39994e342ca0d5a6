package app.design.text

/** The app's text styles (app.canvas.TextStyles) under the name ContentLambdaDispatcher reads them by. */
typealias Typography = app.canvas.TextStyles
