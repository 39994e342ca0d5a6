package app.editor.timeline

import app.flows.EmitFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SequentialDelayJob(val firstValue: Float, val secondValue: Float) {

    suspend fun run() {
      // Zoom is emitted before scroll, and scroll waits until the zoom emit returns.
      suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitZoom(firstValue, it) }
      suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitScroll(secondValue, it) }
    }
}
