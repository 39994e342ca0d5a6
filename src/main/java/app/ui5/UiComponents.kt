package app.ui5

/** The app's UI kit (the R8-merged ComposeComponents) under the name the panels cast their kit to. */
typealias UiComponents = app.chart.ComposeComponents
