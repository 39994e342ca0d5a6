package app.editor.state

/** The editor state action BackgroundPanel.applyBackgroundList hands to EditorViewModel.update (kind 12: saveState). */
typealias StateUpdate = app.callbacks.RefreshCallback
