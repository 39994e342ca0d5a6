package app.media3

/** The editor view's utilities the player area is built with (EditorTimelineView's third argument); no member of it is called. */
class MediaActionHandler
