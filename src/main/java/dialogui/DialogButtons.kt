package dialogui

/** The UI kit (app.chart.ComposeComponents: its text buttons) under the name the media picker's retry dialog builds it by (DialogButtons(0)). */
typealias DialogButtons = app.chart.ComposeComponents
