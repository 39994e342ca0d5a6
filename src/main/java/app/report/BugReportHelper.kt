package app.report

import app.events.EventType

object BugReportHelper {
    /** The error lines a report of [type] is filed under: the type's name. */
    fun destinationsFor(type: EventType): List<String> = listOf(type.name)
}
