package theme

/** The app theme (theme.AppTheme: scheme, the palette in force) under the name the media tile (app.media2.MediaTileView) reads it by. */
typealias AppColors = theme.AppTheme
