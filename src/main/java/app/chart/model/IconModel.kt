package app.chart.model

/** The icon model (models.IconModel) under the name the export screen (BackgroundPanel) builds it by. */
typealias IconModel = models.IconModel
