package app.player

/** The editor's view model (totalLength = the project's duration) under the name the speed curve's weights (BackgroundPanel.computeScale) read it by. */
typealias PlaybackSource = app.editor3.EditorViewModel
