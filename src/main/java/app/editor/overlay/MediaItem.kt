package app.editor.overlay

/** The outputs list row's thumbnail (file name, URI, size) under the name BackgroundPanel.SelectableItem builds it by. */
typealias MediaItem = app.model2.ThumbAttributeModel
