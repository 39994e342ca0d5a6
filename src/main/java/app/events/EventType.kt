package app.events

/**
 * What a bug report is about; it decides the report's fields.
 */
enum class EventType {
    TIMELINE,
    VIDEO_PATH,
    EXPORT_FAILED,
    TYPEFACE_CRASH,
}
