package app.media

/** The picker's media file (media.MediaModel: selected, selectionCount, source) under the name its list view (billing.MediaPickerView) takes it by. */
typealias MediaItem = media.MediaModel
