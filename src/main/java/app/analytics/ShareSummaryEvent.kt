package app.analytics

/** The report sheet's answer: what it was opened on ([source]) and the chosen reasons and text ([summary]). */
class ShareSummaryEvent(val source: Any?, val summary: String)
