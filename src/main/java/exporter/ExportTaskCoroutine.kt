package exporter

import android.content.Intent
import app.export.VideoExportTask
import app.export.task.ExportEventListener
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The export the service launches on IO once it is in the foreground, for the output named by
 * [intent]'s extras: a VideoExportTask, kept as the service's pending request, hands the project
 * to the export engine, which renders it and reports to an ExportEventListener of kind 0 (the
 * service) before runExport returns. A project the engine cannot take (a negative result) fails the
 * export with that code; otherwise the service finishes it (runIoTask).
 */
class ExportTaskCoroutine(
    val service: ExportService,
    val intent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = VideoExportTask()
        service.pendingRequest = task
        val result = task.runExport(service, intent, ExportEventListener(service, 0))
        if (result < 0) service.failExport(result) else service.runIoTask()
    }
}
