// Stands in for kotlinx.coroutines under the names the billing manager and EditorResultConsumer use: runIn = withContext,
// newDeferred = CompletableDeferred(), delayFor = delay, launchJob = launch (with the defaults'
// mask), scopeOf = CoroutineScope(context), createJob = Job().
package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineScopes {
    suspend fun runIn(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? = withContext(context) { block(this) }

    fun newDeferred(): CompletableDeferred<Any?> = CompletableDeferred()

    suspend fun delayFor(millis: Long) = delay(millis)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Job(): a fresh job (EditorActionCallback's createJob). */
    @JvmStatic
    fun createJob(): Job = Job()

    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** launchJob and a new scope of its own (CoroutineScope(EmptyCoroutineContext)), under the names the editor's load-state consumer uses. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        launchJob(scope, context, start, { block(it) }, mask)

    @JvmStatic
    fun newScope(): CoroutineScope = CoroutineScope(EmptyCoroutineContext)
}
