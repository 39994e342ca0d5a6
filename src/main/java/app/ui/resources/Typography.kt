package app.ui.resources

/** The text styles under the name the permission request (BackgroundPanel) reads them by. */
typealias Typography = app.canvas.TextStyles
