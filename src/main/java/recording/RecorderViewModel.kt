package recording

/** The voice-over button's state holder (WatermarkPanel's RecordButton: state, cancelCountdown) is the recorder's view model. */
typealias RecorderViewModel = voiceover.RecordAudioViewModel
