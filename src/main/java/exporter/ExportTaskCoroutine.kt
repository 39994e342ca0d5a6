package exporter

import android.content.Intent
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The export the service launches on IO once it is in the foreground, for the output named by
 * [intent]'s extras. The export itself is VideoExportTask.runExport (the project through the native
 * exporter, reporting to an ExportEventListener of kind 0), which is not in the build yet: until it
 * is, the export fails as a start the service cannot serve.
 */
class ExportTaskCoroutine(
    val service: ExportService,
    val intent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.failExport(service.failureCode)
    }
}
