package app.dialog

/** The font-size dialog's body as WatermarkPanel names it, `DialogContentLambda(7, panel, state)`: ComposeContentLambda's case 7 (the panel and its state). */
typealias DialogContentLambda = app.output.ComposeContentLambda
