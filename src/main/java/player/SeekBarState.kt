package player

/** The sound row's seek bar state as LambdaDispatcher kind 14 names it: the sound editor's view model. */
typealias SeekBarState = sound.editor.SoundEditorViewModel
