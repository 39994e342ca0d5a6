package app.ui5

/** app.chart.ComposeComponents (the app's R8-merged UI kit) under the name the export dialog builds its models with (UiComponents()) and the panels cast their kit to. */
typealias UiComponents = app.chart.ComposeComponents
