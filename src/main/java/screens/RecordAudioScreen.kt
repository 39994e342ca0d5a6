package screens

import voiceover.RecordAudioViewModel

/** The voice-over screen's holder of its recorder (ExportContinuation kind 11 stops it through here). */
class RecordAudioScreen(val viewModel: RecordAudioViewModel)
