package theme

/** The app's strings and palette (AppTheme.strings/palette) under the name the media picker's retry dialog reads them by. */
typealias DialogTheme = AppTheme
