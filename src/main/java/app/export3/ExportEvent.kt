package app.export3

/** What the editor page's list effects (VideoListHandler 3) emit into EditorViewModel.mediaType: its type, model.MediaType. */
typealias ExportEvent = model.MediaType
