package media

/** The picker's media file under the name EditorContext's media thumbnails take it by (its mediaType picks the icon). */
typealias MediaItem = MediaModel
