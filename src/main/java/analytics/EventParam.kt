package analytics

/** The analytics event parameters the feature-view events touch (their values()) before they are logged. */
enum class EventParam
