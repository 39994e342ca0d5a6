package app.design.factory

/** The UI kit (app.chart.ComposeComponents: icon, text, selectableText) under the name ContentLambdaDispatcher builds its item models with. */
typealias AttributeFactory = app.chart.ComposeComponents
