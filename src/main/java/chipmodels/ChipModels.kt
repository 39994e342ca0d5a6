package chipmodels

/** The UI kit under the name the filter sheet's group chips take their labels from (app.chart.ComposeComponents). */
typealias ChipModels = app.chart.ComposeComponents
