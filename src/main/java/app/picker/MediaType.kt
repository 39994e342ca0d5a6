package app.picker

/** The kind of media the picker shows, under the name its config (BackgroundPanel) uses. */
typealias MediaType = model.MediaType
