package app.config

/** The app theme setting (options.AppTheme: Auto, Light, Dark) under the name the root screen's themed host (ComposeContentLambda 12) reads its state as. */
typealias ScreenConfig = options.AppTheme
