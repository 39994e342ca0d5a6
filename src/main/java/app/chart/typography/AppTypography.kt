package app.chart.typography

/** The text styles under the name the export screen (BackgroundPanel) reads them by. */
typealias AppTypography = app.canvas.TextStyles
