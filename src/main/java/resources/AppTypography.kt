package resources

/** The text styles under the name the sound picker (SoundSelectionSheet) reads them by. */
typealias AppTypography = app.canvas.TextStyles
