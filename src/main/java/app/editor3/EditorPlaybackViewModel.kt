package app.editor3

/** The editor's view model under the name TaskCoroutine kind 7 pauses its playback by. */
typealias EditorPlaybackViewModel = EditorViewModel
