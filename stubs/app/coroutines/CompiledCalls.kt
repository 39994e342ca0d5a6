// Stands in for the compiled forms of kotlinx.coroutines' withContext and delay and of material3's
// SheetState moves (the caller's continuation passed last), as compiled suspend lambdas written as
// Kotlin source call them: each starts the real suspend function with that continuation.
package app.coroutines

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
private fun call(completion: Continuation<*>, body: suspend () -> Any?): Any? =
    body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

@Suppress("UNCHECKED_CAST")
fun withContext(context: CoroutineContext, block: Any, completion: Continuation<*>): Any? =
    call(completion) { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }

fun delay(timeMillis: Long, completion: Continuation<*>): Any? = call(completion) { kotlinx.coroutines.delay(timeMillis) }

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.show(completion: Continuation<*>): Any? = call(completion) { show() }

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hide(completion: Continuation<*>): Any? = call(completion) { hide() }

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.expand(completion: Continuation<*>): Any? = call(completion) { expand() }

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.partialExpand(completion: Continuation<*>): Any? = call(completion) { partialExpand() }
