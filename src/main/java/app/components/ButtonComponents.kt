package app.components

/** The UI kit (app.chart.ComposeComponents) under the name ContentLambdaDispatcher draws its item buttons with. */
typealias ButtonComponents = app.chart.ComposeComponents
