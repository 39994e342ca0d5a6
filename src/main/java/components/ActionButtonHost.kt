package components

/** app.chart.ComposeComponents under the name the export screen (BackgroundPanel) casts its kit to. */
typealias ActionButtonHost = app.chart.ComposeComponents
