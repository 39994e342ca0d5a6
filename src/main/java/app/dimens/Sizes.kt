package app.dimens

/** The app theme's sizes (scaledDp) under the name IconComposeLambda imports them by. */
typealias Sizes = theme.AppTheme
