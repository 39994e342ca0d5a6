package app.coroutine

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.asImageBitmap
import app.model2.ThumbAttributeModel
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.LoadState

/** Loads the thumbnails of videos into the models that show them. */
class ThumbnailStore {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** The models asked for, by video path (TaskCoroutine kind 4 clears it). */
    val cache = HashMap<String, ThumbAttributeModel>()

    /**
     * Takes the first frame of the video at [path] (a file, or the "saf:<fd>.<ext>" that
     * MediaFileManager.resolveVideoPath opens), at [model]'s dimension, into model.image; the
     * model is loading meanwhile, and failed when no frame can be read.
     */
    fun requestThumbnail(path: String, model: ThumbAttributeModel) {
        cache[path] = model
        model.loadingState = LoadState.loading
        scope.launch {
            val retriever = MediaMetadataRetriever()
            val frame = try {
                val saf = Regex("saf:(\\d+).*").matchEntire(path)
                if (saf == null) retriever.setDataSource(path)
                else FileInputStream("/proc/self/fd/" + saf.groupValues[1]).use { retriever.setDataSource(it.fd) }
                retriever.getFrameAtTime(model.time)
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
            if (frame == null) {
                model.loadingState = LoadState.failed
                return@launch
            }
            val (width, height) = model.dimension
            model.image.value = Bitmap.createScaledBitmap(frame, width, height, true).asImageBitmap()
            model.loadingState = LoadState.success
        }
    }

    /** The same, under the name a draft card (LazyItemRenderer kind 9) calls it by. */
    fun loadThumbnail(path: String, model: ThumbAttributeModel) = requestThumbnail(path, model)

    /** The same, under the name the outputs list's rows (EditorTaskLambda 8) call it by. */
    fun load(path: String, model: ThumbAttributeModel) = requestThumbnail(path, model)

    companion object {
        val instance = ThumbnailStore()

        /** The main thread's dispatcher (OutputFileState.mainDispatcher). */
        val DEFAULT = Dispatchers.Main
    }
}
