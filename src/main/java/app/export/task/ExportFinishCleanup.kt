package app.export.task

import android.content.Context
import app.export.ExportCleanupCoroutine
import app.export.TaskCoroutine
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Held out of the build (pom.xml build.excluded) with VideoExportTask: the cleanup
// (ExportCleanupCoroutine, no file declares it) and the pending request's task (the one-argument
// TaskCoroutine over a VideoExportTask) are not in the build yet.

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
