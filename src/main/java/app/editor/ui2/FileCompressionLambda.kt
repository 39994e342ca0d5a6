/*
 * A four-argument function whose mode picks between logging a compression start and building a
 * StoreHolder. Modes 0 and 1 run the same code: they check the argument types, record a "started"
 * status event through DebugFlags and return Unit. Any other mode passes its four nullable
 * arguments straight to the StoreHolder constructor and returns the new object.
 */
package app.editor.ui2

import android.content.Context
import app.execution.TaskContext
import app.failures.FailureHandler
import app.listeners.ProcessListener
import app.storage.StoreHolder
import app.storage.StoreSource
import app.tracking.DebugFlags
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import kotlin.jvm.functions.Function4

class FileCompressionLambda(@JvmField val mode: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (mode) {
            0 -> {
                // These casts reject null or wrongly typed arguments with an exception; only the
                // listener may be null.
                val videoFile = first as VideoFileModel
                val outputFilePath = second as String
                val compressionModel = third as VideoMetaData
                val listener = fourth as ProcessListener?
                DebugFlags.logEvent("file_compression_process_status_event", "started", false)
                return Unit
            }
            1 -> {
                val videoFile = first as VideoFileModel
                val outputFilePath = second as String
                val compressionModel = third as VideoMetaData
                val listener = fourth as ProcessListener?
                DebugFlags.logEvent("file_compression_process_status_event", "started", false)
                return Unit
            }
            else -> {
                // In this mode every argument may be null.
                val taskContext = first as TaskContext?
                val context = second as Context?
                val source = third as StoreSource?
                val failureHandler = fourth as FailureHandler?
                return StoreHolder(taskContext, context, source, failureHandler)
            }
        }
    }
}
