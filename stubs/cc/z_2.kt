// Stands in for R8's merged holder cc.z_2 of kotlinx.coroutines top-level members: c(context) is
// CoroutineScope(context), b() MainScope(), d() Job(), e() GlobalScope, f() SupervisorJob(), i(scope, cause) scope.cancel(cause),
// A(scope, context, start, block, mask) launch with the defaults its mask leaves (bit 1: empty
// context, bit 2: CoroutineStart.DEFAULT); block is a suspend lambda, or the Function2 that one
// compiles to; g(scope, context, block, mask) the same with no start argument; o(context) is context.ensureActive(), n(millis) delay(millis).
package cc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object z_2 {
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun o(context: CoroutineContext) = context.ensureActive()

    @JvmStatic
    fun b(): CoroutineScope = MainScope()

    @JvmStatic
    suspend fun n(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    fun d(): CompletableJob = Job()

    @JvmStatic
    fun f(): CompletableJob = SupervisorJob()

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic
    fun e(): CoroutineScope = kotlinx.coroutines.GlobalScope

    @JvmStatic
    fun i(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    @JvmName("launchSuspend")
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { block() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        A(scope, context, start, block as suspend CoroutineScope.() -> Any?, mask)

    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        A(scope, context, null, block, mask)
}
