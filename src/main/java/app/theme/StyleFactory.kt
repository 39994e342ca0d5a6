package app.theme

/** app.chart.ComposeComponents (buttonStyle, components) under the name the outputs list's dialogs (BackgroundPanel) cast their styles to. */
typealias StyleFactory = app.chart.ComposeComponents
