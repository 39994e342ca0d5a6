package app.draft2

/** A time on the timeline, in milliseconds. */
typealias TimeMs = Long
