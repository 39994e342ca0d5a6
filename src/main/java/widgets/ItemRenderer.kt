package widgets

/** app.chart.ComposeComponents under the name the background panel's rows draw their icon items and divider with. */
typealias ItemRenderer = app.chart.ComposeComponents
