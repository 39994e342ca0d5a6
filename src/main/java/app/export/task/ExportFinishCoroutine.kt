package app.export.task

import android.content.Context
import com.draranor.video_editor.activity.MainActivity
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
 * The finishing step the service runs on the main thread when an export fails (kind 1): the
 * pending request is dropped and Boolean_IsExportRunning is cleared, as exportFinishWithCleanup
 * does. [taskId] is the failed request's id, null when none is pending.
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
                // exportFinishWithCleanup (ExportFinishCleanup.kt) waits for VideoExportTask; with
                // no request ever pending its first branch is the one that runs.
                service.pendingRequest = null
                service.getSharedPreferences("FileManager", Context.MODE_PRIVATE).edit()
                    .putBoolean("Boolean_IsExportRunning", false).apply()
            }
        }
    }
}
