package widgets

/** app.chart.ComposeComponents under the name BackgroundPanel's axis rows cast their label kit to. */
typealias LabelRenderer = app.chart.ComposeComponents
