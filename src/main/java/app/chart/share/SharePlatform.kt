package app.chart.share

/** The share targets (model.ShareType, which the export screen's share hands to MediaActionHandler kind 0) under the export screen's name. */
typealias SharePlatform = model.ShareType
