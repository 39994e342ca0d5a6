package app.chart.theme

/** The UI kit (app.chart.ComposeComponents) under the name the info rows (BackgroundPanel) build their labels by. */
typealias TextTheme = app.chart.ComposeComponents
