package app.export.task

import android.content.Context
import app.export.ExportCleanupCoroutine
import app.export.TaskCoroutine
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        withContext(Dispatchers.Default) { TaskCoroutine(it).run() }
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
