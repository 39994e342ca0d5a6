package media

/** The kind of media a picker shows (model.MediaType) under the name BackgroundPanel's picker options use. */
typealias MediaKind = model.MediaType
