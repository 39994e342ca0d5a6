package export

import app.export.task.exportFinishWithCleanup
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The service's finishing step that runs on the IO dispatcher (kind 0) once the engine has rendered
 * the export: exportFinishWithCleanup (the engine destroyed, the request dropped,
 * Boolean_IsExportRunning cleared).
 */
class ExportIoCoroutine(
    val kind: Int,
    val service: ExportService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> service.exportFinishWithCleanup()
        }
    }
}
