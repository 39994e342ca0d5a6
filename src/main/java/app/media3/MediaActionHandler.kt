package app.media3

/** RootComponent's media actions under the name the player area (EditorTimelineView) takes them by. */
typealias MediaActionHandler = app.editor.callbacks.MediaActionHandler
