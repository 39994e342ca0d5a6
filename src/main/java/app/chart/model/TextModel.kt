package app.chart.model

/** The text model (models.TextModel) under the name the export screen (BackgroundPanel) builds it by. */
typealias TextModel = models.TextModel
