package export

import app.export.task.exportFinishNotify
import com.draranor.videoeditor_chitro.export.service.ExportService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The service's finishing step that runs on the IO dispatcher (kind 0): stops the export and tells
 * the activity that it has completed, as the export listener does on completion.
 */
class ExportIoCoroutine(
    val kind: Int,
    val service: ExportService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> service.exportFinishNotify()
        }
    }
}
