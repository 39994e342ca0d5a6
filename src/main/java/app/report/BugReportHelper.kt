package app.report

import app.events.EventType

/**
 * Builds the fields a bug report is filed under.
 */
object BugReportHelper {
    fun buildReportFields(eventType: EventType): Map<String, String> =
        mapOf("event_type" to eventType.name)

    /** The error lines a report of [type] is filed under: the type's name. */
    fun destinationsFor(type: EventType): List<String> = listOf(type.name)
}
