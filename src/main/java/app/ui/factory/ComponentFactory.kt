package app.ui.factory

/** The UI kit (app.chart.ComposeComponents) under the name the permission and outputs screens (BackgroundPanel) build models by. */
typealias ComponentFactory = app.chart.ComposeComponents
