package factory

/** app.chart.ComposeComponents under the name the background panel's rows build their icons with (createIcon). */
typealias UiModelFactory = app.chart.ComposeComponents
