package app.chart.controller

/** The export screen's view model under the name its result parts (BackgroundPanel: share row, preview) read it by. */
typealias OutputController = app.export.ui.ExportViewModel
