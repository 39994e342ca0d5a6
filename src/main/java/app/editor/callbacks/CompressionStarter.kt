/*
 * Casts f's four untyped arguments to a video file, output path, metadata and export callback,
 * starts compression through state.rootInterface, then logs a started event.
 */
package app.editor.callbacks

import analytics.Analytics.logEvent
import app.processing.ProcessingCallback as ExportCallback
import filemodels.VideoFileModel
import filemodels.VideoMetaData

/**
 * Starts a video compression through the root interface and logs its start.
 */
class CompressionStarter(
    private val state: RootComponent,
    private val kind: Int
) : Ia.p_2 {
    override fun f(
        inputModel: Any?,
        outputFilePath: Any?,
        compressionModel: Any?,
        listener: Any?
    ): Any? {
        when (kind) {
            else -> {
                val inp = inputModel as VideoFileModel
                // Each cast throws on a wrong type, and a null listener fails at the !! before
                // compression starts or anything is logged.
                state.rootInterface.startVideoCompression(
                    inp,
                    outputFilePath as String,
                    compressionModel as VideoMetaData,
                    (listener as ExportCallback?)!!
                )
                logEvent("file_compression_process_status_event", "started", false)
            }
        }
        return Unit
    }
}
