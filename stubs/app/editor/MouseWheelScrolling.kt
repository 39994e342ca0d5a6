// Stands in for Compose foundation's mouse-wheel scrolling internals, which the library keeps
// internal (ScrollingLogic, MouseWheelScrollDelta, the scrollable node, and the lambdas of
// MouseWheelScrollingLogic): EditorStateManager's second constructor and its scroll functions are
// R8's copy of MouseWheelScrollingLogic. Called members only, over the public scrolling API
// (ScrollableState, ScrollScope, Orientation, AnimationState); nothing in the app builds one.
package app.editor

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max

typealias ScrollOrientation = Orientation

/** One scrollable's direction and state; offsets are packed (x high, y low) as the wheel reports them. */
class ScrollLogic(val state: ScrollableState, val orientation: Orientation, val reverseDirection: Boolean) {
    /** The scope of the scroll under way (set while one runs). */
    var scrollScope: ScrollScope? = null

    fun floatToOffset(value: Float): Long =
        if (orientation == Orientation.Horizontal) packFloats(value, 0f) else packFloats(0f, value)

    fun offsetToFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) unpackFloat1(offset) else unpackFloat2(offset)

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun reverseOffsetIfNeeded(offset: Long): Long =
        if (reverseDirection) packFloats(-unpackFloat1(offset), -unpackFloat2(offset)) else offset

    /** Scrolls [scope] by [offset] and answers the part it took. */
    fun dispatchScroll(scope: ScrollScope?, offset: Long, source: Int): Long =
        floatToOffset(scope?.scrollBy(offsetToFloat(offset)) ?: 0f)
}

class ScrollScopeImpl(val scrollLogic: ScrollLogic)

/** A wheel step: its packed delta, its time, and whether it applies at once. */
class DragDelta(val delta: Long, val uptimeMillis: Long, val flag: Boolean) {
    fun merge(other: DragDelta) = DragDelta(
        packFloats(unpackFloat1(delta) + unpackFloat1(other.delta), unpackFloat2(delta) + unpackFloat2(other.delta)),
        max(uptimeMillis, other.uptimeMillis),
        flag || other.flag
    )
}

object ScrollDeltas {
    fun isNegligible(distance: Float): Boolean = abs(distance) < 0.5f
}

/** The scrollable node: its scroll logic and the scope it launches flings in. */
class ScrollNode(val scrollLogic: ScrollLogic, private val scope: CoroutineScope) {
    val scopeProvider: ScrollNode
        get() = this

    fun getCoroutineScope(): CoroutineScope = scope
}

/** The stop callback bound to its node ([receiver]). */
class StopCallback(val receiver: Any?)

/** Flings [node]'s scrollable with [velocity] (packed), decaying. */
class FlingTask(val node: ScrollNode, val velocity: Long, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logic = node.scrollLogic
        logic.state.scroll {
            var last = 0f
            AnimationState(0f, logic.offsetToFloat(velocity)).animateDecay(exponentialDecay()) {
                scrollBy(value - last)
                last = value
            }
        }
    }
}

/** Yields the steps [poll] finds queued, until there are none (a sequence block, so a function). */
@Suppress("FunctionName")
fun EventSequence(poll: () -> DragDelta?, continuation: Continuation<*>?, kind: Int): suspend SequenceScope<DragDelta>.() -> Unit = {
    var next = poll()
    while (next != null) {
        yield(next)
        next = poll()
    }
}
