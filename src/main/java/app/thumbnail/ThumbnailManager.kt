package app.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.model2.ThumbnailRequest

/** Loads a file's first frame, scaled to the request's size, into the request. */
class ThumbnailManager {
    fun load(path: String, request: ThumbnailRequest) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val frame = retriever.frameAtTime ?: return
            request.bitmap = Bitmap.createScaledBitmap(frame, request.size.first, request.size.second, true)
        } catch (e: RuntimeException) {
            // A file the retriever can't open gives no thumbnail.
        } finally {
            retriever.release()
        }
    }

    companion object {
        val instance = ThumbnailManager()
    }
}
