package app.output

import app.editor.callbacks.ComposableLambdas
import app.flows.ToggleFlows
import app.chart.ui.BackgroundPanel
import app.export.TaskCoroutine
import app.flows.FlowSupport
import kotlinx.coroutines.CoroutineScope

/** LoadingScreen under the name DispatchLambda builds it by. */
typealias LoadingSuspendLambda = LoadingScreen

/**
 * Collects one of the [ToggleFlows] flows for [receiver]; [caseIndex] selects the flow and its handler.
 */
class LoadingScreen(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: BackgroundPanel,
) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor (DispatchLambda kind 27), with the continuation it leaves null. */
    constructor(caseIndex: Int, receiver: BackgroundPanel, completion: kotlin.coroutines.Continuation<*>?) : this(caseIndex, receiver)

    /**
     * Index 0 collects pressedFlow into a TaskCoroutine bound to receiver; every other index,
     * negatives included, collects resultFlow into ComposableLambdas instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val flow = ToggleFlows.enabledFlow
                val dispatcher = ToggleFlows.pressedFlow
                FlowSupport.collectWith(dispatcher, TaskCoroutine(null, receiver, 19))
            }
            else -> {
                val flow = ToggleFlows.enabledFlow
                val results = ToggleFlows.resultFlow
                FlowSupport.collectWith(results, ComposableLambdas(null, receiver, 7))
            }
        }
    }
}
