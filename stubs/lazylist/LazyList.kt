// Stands in for Compose foundation's LazyListState and its measure result as the list prefetch
// reads them (internal members: the layout result state, prefetch scheduler, priority flag, child
// constraints).
package lazylist

import androidx.compose.runtime.State
import prefetch.PrefetchScheduler

interface ListState {
    val layoutResult: State<Any?>
    val prefetchScheduler: PrefetchScheduler
    val highPriorityPrefetch: Boolean
}

interface LayoutResult {
    val childConstraints: Long
}

/** LazyListScope under the name app.callbacks.DispatchLambda kind 26 adds items to. */
typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope

/** A lazy layout's item lookup by index in its context (app.callbacks.DispatchLambda kind 12). */
interface ItemLookup {
    val context: Any?

    fun lookup(index: Int, context: Any?): Any?
}

/** A lazy layout measure result's shift in place (copyWithScrollDeltaWithoutRemeasure: null when it can't be done). */
interface ShiftableResult<R> {
    fun shiftedBy(delta: Int, updateAnimations: Boolean): R?
}

interface ListMeasureResult : ShiftableResult<ListMeasureResult>

/**
 * LazyListState's and LazyGridState's scroll members (internal) as their scrollable state's delta lambda uses them
 * (app.callbacks.DispatchLambda kinds 13 and 15).
 */
interface ScrollDeltaState<R : ShiftableResult<R>> {
    var scrollToBeConsumed: Float
    var dragStarted: Boolean
    val isLookingAhead: Boolean
    var lookaheadResult: R?
    val layoutInfoState: app.state.ObservableValue<Any?>
    val placementInvalidator: app.state.ObservableValue<Unit>
    val remeasurement: androidx.compose.ui.layout.Remeasurement?

    fun canScrollForward(): Boolean
    fun canScrollBackward(): Boolean
    fun applyMeasureResult(result: R, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    fun notifyPrefetch(delta: Float, info: R)
    fun currentLayoutInfo(): R
}

typealias ListScrollState = ScrollDeltaState<ListMeasureResult>
