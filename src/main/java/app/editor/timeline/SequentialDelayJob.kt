package app.editor.timeline

import app.flows.EmitFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SequentialDelayJob(val firstValue: Float, val secondValue: Float) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    /** The form HostActionHandler launches (with the completion R8's lambdas carry, unused; both variants run the same steps). */
    constructor(firstValue: Float, secondValue: Float, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : this(firstValue, secondValue)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run() {
      // Zoom is emitted before scroll, and scroll waits until the zoom emit returns.
      suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitZoom(firstValue, it) }
      suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitScroll(secondValue, it) }
    }
}
