package app.ui5

/** app.chart.ComposeComponents under the name the export dialog builds its models with (UiComponents()). */
typealias UiComponents = app.chart.ComposeComponents
