package app.flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** Flow collection with a collector in compiled form (a suspend (T) -> Unit as a Function2 taking the continuation), as LoadingScreen hands TaskCoroutine over. */
object FlowSupport {
    suspend fun collectWith(flow: Flow<*>, collector: (Any?, Continuation<Unit>?) -> Any?) {
        flow.collect { value ->
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn<Any?> { collector(value, it as Continuation<Unit>) }
        }
    }
}
