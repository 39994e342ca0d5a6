package app.theme

/** The app's palette and sizes in force (theme.AppTheme) under the name ComposeContentLambda reads its dialog colours by (current). */
typealias Themes = theme.AppTheme
