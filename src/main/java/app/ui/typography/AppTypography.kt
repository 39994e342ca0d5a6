package app.ui.typography

/** The text styles the media picker's header reads (RecentFilesPicker). */
typealias AppTypography = app.canvas.TextStyles
