package app.tasks

import android.net.Uri
import app.export.task.exportFinishWithCleanup
import com.draranor.videoeditor_chitro.export.service.ExportService
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work the export service runs for the export screen, picked by [kind]. 29, a cancelled export:
 * the engine is stopped and the request dropped (exportFinishWithCleanup), the partial output at
 * [outputUri] is deleted, the service leaves the foreground and stops, then [onStop] runs.
 */
class ExportServiceTask(
    val service: ExportService,
    val onStop: Function0<*>,
    val outputUri: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> {
                service.exportFinishWithCleanup()
                if (outputUri != null) {
                    val uri = Uri.parse(outputUri)
                    if (uri.scheme == "file") File(uri.path!!).delete()
                    else service.contentResolver.delete(uri, null, null)
                }
                service.stopExport()
                onStop.invoke()
            }
        }
    }
}
