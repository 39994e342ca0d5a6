package styling

/** The palette, strings and sizes in force (theme.AppTheme) under the name BackgroundPanel reads them by. */
typealias Theme = theme.AppTheme
