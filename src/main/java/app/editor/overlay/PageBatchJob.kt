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

/**
 * The suspend lambda that its callers launch, (pages, job[, completion], kind) or run(): the pages
 * into TextFlows, then the job ends (runPageBatchJob, as StickerViewModel's list job). No caller's
 * kind is read.
 */
class PageBatchJob(val pages: ArrayList<*>, val job: e0_2, completion: kotlin.coroutines.Continuation<*>? = null, val kind: Int = 0) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(pages: ArrayList<*>, job: e0_2, kind: Int) : this(pages, job, null, kind)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() = runPageBatchJob(pages as ArrayList<Any?>, job)
}
