package app.editor.overlay

import app.flows.TextFlows
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import cc.e0_2
import cc.i

suspend fun runPageLoadJob(name: String?, scope: e0_2) {
    try {
        suspendCoroutineUninterceptedOrReturn<Any?> { TextFlows.emitText(name, it) }
    } finally {
        // Called even if emitText throws or is cancelled while suspended.
        scope.i(null)
    }
}

/**
 * The suspend lambda that its callers launch, (name, job[, completion], kind) or run(): the name
 * into TextFlows, then the job ends (runPageLoadJob). No caller's kind is read.
 */
class PageLoadJob(val name: String?, val job: e0_2, completion: kotlin.coroutines.Continuation<*>? = null, val kind: Int = 0) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(name: String?, job: e0_2, kind: Int) : this(name, job, null, kind)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() = runPageLoadJob(name, job)
}
