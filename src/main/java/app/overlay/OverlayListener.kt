package app.overlay

/** The selection frame's listener (DiskCacheWrapper's overlay form): the editor's view model, as EditorTimelineView passes it. */
typealias OverlayListener = app.editor3.EditorViewModel
