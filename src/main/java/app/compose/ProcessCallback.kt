package app.compose

import app.transcode.ProgressListener
import kotlin.jvm.internal.Ref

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
}
