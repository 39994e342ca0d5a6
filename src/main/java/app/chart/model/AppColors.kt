package app.chart.model

/** The palette in force (model.Palettes) under the name the export screen (BackgroundPanel) reads it by. */
typealias AppColors = model.Palettes
