package app.compose

import androidx.compose.runtime.MutableState
import app.transcode.ProgressListener
import filemodels.VideoFileModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * doneFlag holds the outcome: onCancelled sets it to true and onFailure to false. onFinished
 * passes it on, and it stays null if neither ran.
 */
class ProcessCallback(
    val owner: VideoProcessViewModel,
    val doneFlag: Ref.ObjectRef<Boolean?>,
    val completion: (Boolean?) -> Unit,
) : ProgressListener {

    override fun onProgress(progress: Float) {
        owner.progress.set(progress)
    }

    override fun onStart() {
        // A small nonzero value marks the start before the first onProgress arrives.
        owner.progress.set(0.01f)
    }

    override fun onCancelled() {
        doneFlag.element = true
    }

    override fun onFailure(error: String?) {
        doneFlag.element = false
    }

    override fun onFinished() {
        completion(doneFlag.element)
    }

    /**
     * VideoProcessViewModel.startProcessing's run: each file in turn through the owner's
     * transcoder into its output path (compressedUri), each with its own listener, [onProgress]
     * told the share of files done; the files done come back, none after a cancel.
     */
    suspend fun concatFiles(
        files: List<VideoFileModel>,
        scope: CoroutineScope,
        cancelled: MutableState<Boolean>,
        onProgress: (Float) -> Unit,
    ): List<VideoFileModel> {
        val transcoder = owner.transcoder ?: return emptyList()
        val done = ArrayList<VideoFileModel>()
        for ((index, video) in files.withIndex()) {
            if (cancelled.value) break
            val output = owner.getOutputPath(video)
            val succeeded = suspendCoroutine { continuation ->
                transcoder(video, output, owner.getSourcePath(video), ProcessCallback(owner, Ref.ObjectRef()) { continuation.resume(it) })
            }
            if (succeeded == true) done.add(video.copy(compressedUri = output))
            onProgress((index + 1f) / files.size)
        }
        return done
    }

    /** Forgets the outcome of the last run. */
    fun reset() {
        doneFlag.element = null
    }
}
