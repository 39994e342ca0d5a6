package share

/** The outputs list's state as its share/delete row (BackgroundPanel.renderActions) reads it. */
typealias ShareState = app.output.OutputFileState
