package app.report

import app.events.EventType

/**
 * Builds the fields a bug report is filed under.
 */
object BugReportHelper {
    fun buildReportFields(eventType: EventType): Map<String, String> =
        mapOf("event_type" to eventType.name)
}
