package app.events

/** What a bug report is about. */
enum class EventType {
    /** A video's URI could not be turned into a path FFmpeg can read. */
    VIDEO_PATH,
}
