package app.chart.share

/** The icon size steps under the name the export screen (BackgroundPanel) reads them by. */
typealias IconSize = model.IconSize
