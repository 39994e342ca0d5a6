package app.editor.overlay

import app.flows.TextFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import cc.e0_2
import cc.i

suspend fun runPageLoadJob(name: String, scope: e0_2) {
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { TextFlows.emitText(name, it) }
    } finally {
        // Called even if emitText throws or is cancelled while suspended.
        scope.i(null)
    }
}
