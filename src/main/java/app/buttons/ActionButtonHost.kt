package app.buttons

/** app.chart.ComposeComponents under the name the time-label buttons (ComposeContentLambda 15) cast their kit to. */
typealias ActionButtonHost = app.chart.ComposeComponents
