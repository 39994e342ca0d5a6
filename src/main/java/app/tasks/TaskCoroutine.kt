package app.tasks

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies chosen by [index]; the one written is 16 (ExportStarter): the export service
 * started on [captured] (the activity) with [argument] (the service's intent).
 */
class TaskCoroutine(val captured: Any?, val argument: Any?, completion: Continuation<Any?>?, val index: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ContextCompat.startForegroundService(captured as Context, argument as Intent)
}
