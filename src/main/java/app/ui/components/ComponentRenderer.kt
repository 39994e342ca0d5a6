package app.ui.components

/** The UI kit (app.chart.ComposeComponents) under the name the permission and outputs screens (BackgroundPanel) cast to. */
typealias ComponentRenderer = app.chart.ComposeComponents
