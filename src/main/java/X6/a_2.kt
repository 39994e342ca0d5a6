package X6

/** The audio picker's two close actions (BackgroundPanel.composeAudioPlayer, kinds 1 and 2): the audio editor's actions. */
typealias a_2 = app.audio.editor.AudioEditorAction
