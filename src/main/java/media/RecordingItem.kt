package media

/** One voice-over recording as the recorder lists it (ExportContinuation kind 12): the audio file it hands on (updateVoiceOver takes it as one). */
typealias RecordingItem = filemodels.AudioFileModel
