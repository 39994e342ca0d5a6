package app.settings

/** The app theme setting (options.AppTheme) under the name the theme-following image (BackgroundPanel) reads it by. */
typealias ThemeMode = options.AppTheme
