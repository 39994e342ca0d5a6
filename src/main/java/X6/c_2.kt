package X6

/** The audio picker's pick (BackgroundPanel.composeAudioPlayer, kind 0: the picked audio files): the audio editor's callback. */
typealias c_2 = app.audio.editor.AudioEditorCallback
