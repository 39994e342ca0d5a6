/*
 * Runs one editor session job chosen by caseIndex. 0 builds thumbnails on IO. 1 runs native
 * processing and forwards the native layer's errors. 2 posts an export event when that feature is
 * available. 3 and 4 run background editor actions, and any other index waits for a pending update
 * before it releases the thumbnail generator.
 */
package app.editor3

import analytics.Analytics
import com.draranor.iPlayer.jni.JniWrapper
import model.EditorFeature
import app.events.EditorEvents
import errortracking.ErrorReporting as ErrorContext
import reporting.ErrorReport
import errorlog.ErrorLogBuilder as ErrorTargets
import errortypes.ErrorType
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import errortracking.ErrorReporting as NativeBridge
import tasks.BackgroundTask
import thumbnail.ThumbnailTask

class EditorSessionTask(
    val editor: EditorViewModel,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    /** The form the menu actions launch it in (with the completion R8's lambdas carry, unused here). */
    constructor(editor: EditorViewModel, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(editor, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                // The only case that returns its task's result; every other case returns Unit.
                return withContext(Dispatchers.IO, ThumbnailTask(editor.thumbnailGenerator, 0))
            }

            1 -> {
                editor.runNativeProcessing()
                // Forward the errors collected by the native layer, then clear them
                val targets = ErrorTargets.forType(ErrorType.NATIVE)
                val source = ErrorContext.label
                // ErrorContext and NativeBridge are both aliases of errortracking.ErrorReporting.
                val jniWrapper: JniWrapper = NativeBridge.jniWrapper
                val errorInfos = jniWrapper.getErrorInfos()
                val currentTimeMillis = System.currentTimeMillis()
                val date = Date(currentTimeMillis)
                // Only the time of day, in the default time zone, goes into the report; there is
                // no date.
                val time = SimpleDateFormat("HH:mm:ss").format(date)
                val report = ErrorReport(source, errorInfos, time)
                // With no error reporter set, the report is dropped, but the tracker below is
                // still reset.
                Analytics.errorReporter?.report(report, targets)
                jniWrapper.resetErrorTracker()
                withContext(Dispatchers.Main, EditorMainTask(editor, 2))
            }

            2 -> {
                val launched = editor.repository.isFeatureAvailable(EditorFeature.EXPORT)
                if (launched) {
                    editor.postEvent(EditorEvents.exportEvent())
                }
            }

            3 -> {
                // Action 1 runs as background task 2, and action 2 in the next case runs as task
                // 3.
                val task = EditorAction(editor, 1)
                withContext(Dispatchers.Default, BackgroundTask(task, 2))
            }

            4 -> {
                val task = EditorAction(editor, 2)
                withContext(Dispatchers.Default, BackgroundTask(task, 3))
            }

            else -> {
                // The release waits for any pending update job to finish; with no job it happens
                // at once.
                editor.pendingUpdateJob?.join()
                editor.thumbnailGenerator.release()
            }
        }
        return Unit
    }
}
