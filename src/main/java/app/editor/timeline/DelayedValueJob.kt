package app.editor.timeline

import app.flows.EmitFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Emits value through EmitFlows, as zoom when zoom is 0 and as scroll otherwise, so the field
 * picks the channel rather than holding a zoom level.
 */
class DelayedValueJob(val value: Float, val zoom: Int) {

    suspend fun run() {
            if (zoom == 0) {
                suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitZoom(value, it) }
            } else {
                suspendCoroutineUninterceptedOrReturn<Any?> { EmitFlows.emitScroll(value, it) }
            }
    }
}
