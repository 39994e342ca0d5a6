package recorder

/** The editor's view model (navigate, setRecording) under the name the audio recorder (BackgroundPanel.renderAudioRecorder) reads it by. */
typealias RecorderState = app.editor3.EditorViewModel
