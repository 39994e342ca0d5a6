package app.transcode

import app.processing.ProcessingCallback

/**
 * ProcessingCallback (the transcoder's listener, CompressionStarter's) under the names the video
 * processing listener (app.compose.ProcessCallback) gives its stages: onCancelled is its success
 * (the outcome it sets true), onFinished its finish; a cancel leaves the outcome unset.
 */
interface ProgressListener : ProcessingCallback {
    fun onCancelled()

    fun onFinished()

    override fun onSuccess() = onCancelled()

    override fun onCancel() {}

    override fun onFinish() = onFinished()
}
