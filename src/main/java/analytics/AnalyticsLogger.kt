package analytics

/** The analytics logger, as cross_promo MultiCaseLambda kind 19 names it (VideoExportTask imports it under this name too). */
typealias AnalyticsLogger = Analytics
