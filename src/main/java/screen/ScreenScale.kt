package screen

/** The screen's width and height scales (AppTheme.widthScale/heightScale) under the name the media picker's permission screen reads them by. */
typealias ScreenScale = theme.AppTheme
