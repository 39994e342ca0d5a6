package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/**
 * Takes the timeline's frames from each clip: one frame a second of the part of the file it plays,
 * placed at the clip's start on the project's time line.
 */
class FrameExtractor(val context: Context) {
    private val extracted = java.util.TreeMap<Long, Bitmap>()

    /** Frames from [seek] into the file for [length] (the clip's part of it), placed from [start]. */
    fun extract(path: String, id: String, start: Long, uri: String, seek: Long, length: Long) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // The retriever reports milliseconds; the project's times are microseconds.
            val duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) * 1000
            var time = 0L
            do {
                retriever.getFrameAtTime(seek + time)?.let { synchronized(extracted) { extracted[start + time] = it } }
                time += 1_000_000
            } while (time < minOf(length, duration - seek))
        } catch (e: RuntimeException) {
            // A file the retriever can't open gives no frames.
        } finally {
            retriever.release()
        }
    }

    fun preload(cache: FrameCache) {
        synchronized(extracted) { synchronized(cache.frames) { cache.frames.putAll(extracted) } }
        cache.version.value = cache.version.value + 1
    }

    /** When the editor closes: the frames it took are let go. */
    fun release() {
        synchronized(extracted) { extracted.clear() }
    }
}
