package media

/** One voice-over recording as the recorder lists it (ExportContinuation kind 12). */
data class RecordingItem(val id: String, val name: String, val size: Long, val path: String, val uri: String, val duration: Long)
