package app.export.task

import android.content.Context
import app.export.ExportCleanupCoroutine
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs the cleanup and then the pending request's task, clears the pending request
 * and marks the export as no longer running.
 */
suspend fun ExportService.exportFinishWithCleanup() {
    // With no pending request, only the running flag is cleared, so no cleanup or task runs.
    if (pendingRequest == null) {
        pendingRequest = null
        getSharedPreferences("FileManager", Context.MODE_PRIVATE).edit()
            .putBoolean("Boolean_IsExportRunning", false).apply()
        return
    }
    withContext(Dispatchers.Default) {
        ExportCleanupCoroutine().runCleanup()
    }
    // Read again after cleanup, so the task runs only if a request is still pending at this point.
    pendingRequest?.let {
        // The request's task is TaskCoroutine's first body (app/export/TaskCoroutine.kt, out of the
        // build): the export engine is destroyed.
        withContext(Dispatchers.Default) { it.exportEngine.destroyExportEngine() }
    }
    // The running flag is cleared only after the task has finished, so it stays set while the task
    // runs.
    pendingRequest = null
    getSharedPreferences("FileManager", Context.MODE_PRIVATE).edit()
        .putBoolean("Boolean_IsExportRunning", false).apply()
}

/**
 * Stops the export, then tells the activity that the export has completed.
 */
suspend fun ExportService.exportFinishNotify() {
    // The export is stopped before the activity refreshes and hears of completion.
    stopExport()
    helper?.let {
        val activity = it as MainActivity
        activity.componentHolder.refresh(activity)
        activity.exportListener?.onExportCompleted()
    }
}

/**
 * The finishing step the service runs on the main thread when an export fails (kind 1):
 * exportFinishWithCleanup. [taskId] is the failed request's id, null when none is pending.
 */
class ExportFinishCoroutine(
    val service: ExportService,
    val taskId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                service.exportFinishWithCleanup()
            }
        }
    }
}
