package playback

/** Told a sound preview's position and duration, in microseconds (EditorContext.reportProgress). */
interface ProgressListener {
    fun onProgress(positionUs: Long, durationUs: Long)
}
