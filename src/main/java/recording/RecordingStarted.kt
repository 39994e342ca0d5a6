package recording

/** The recorder's recording state as ExportContinuation kind 12 sets it (voiceover.Recording, which WatermarkPanel's toolbar tests). */
typealias RecordingStarted = voiceover.Recording
