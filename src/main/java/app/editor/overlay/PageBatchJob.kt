package app.editor.overlay

import app.flows.TextFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import cc.e0_2
import cc.i
import java.util.ArrayList

suspend fun runPageBatchJob(pages: ArrayList<Any?>, scope: e0_2) {
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { TextFlows.emitList(pages, it) }
    } finally {
        // Runs on throw or cancellation too, so scope.i(null) follows every emit attempt.
        scope.i(null)
    }
}

// Emits the pages straight into the shared flow instead of going through emitList.
suspend fun runPageBatchEmitJob(pages: ArrayList<Any?>, scope: e0_2) {
    try {
        TextFlows.listFlow.emit(pages)
    } finally {
        scope.i(null)
    }
}
