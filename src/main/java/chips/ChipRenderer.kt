package chips

/** The UI kit under the name the filter sheet's group chips draw through (app.chart.ComposeComponents). */
typealias ChipRenderer = app.chart.ComposeComponents
