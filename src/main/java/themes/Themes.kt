package themes

/** The app's palette and sizes (theme.AppTheme) under the name the media picker's permission screen reads them by (currentTheme, light). */
typealias Themes = theme.AppTheme
