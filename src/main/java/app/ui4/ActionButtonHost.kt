package app.ui4

/** app.chart.ComposeComponents under the name the export dialog builds it by (ActionButtonHost(0)). */
typealias ActionButtonHost = app.chart.ComposeComponents
