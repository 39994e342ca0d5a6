/*
 * Runs as a suspend block on a CoroutineScope, and caseId picks what it does: scroll two lists by
 * one delta, scroll one list and add the distance it moved to the model's scrollOffset, animate a
 * float Animatable with a given spec, or, for any other id, call the frame clock again and again
 * until the scope stops. The untyped first and second fields are cast differently in each case, so
 * each constructor must pair them with the caseId that expects them.
 */
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.monotonicFrameClock
import app.anim.AnimatedHolder
import app.anim.animatable
import app.context.EditorContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class EditorController(
    private val first: Any?,
    private val delta: Float,
    private val second: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores the list state as first and the context as second, which is the layout case 1 casts
     * to.
     */
    constructor(context: EditorContext, delta: Float, listState: LazyListState) :
        this(listState, delta, context, 1)

    constructor(frameTarget: x.d0_2) : this(null, 0f, frameTarget, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // Scrolls both lists by the same amount.
                (first as LazyListState).scrollBy(delta)
                (second as LazyListState).scrollBy(delta)
            }

            1 -> {
                val ctx = second as EditorContext
                // With sync turned off or a zero delta, nothing scrolls and scrollOffset keeps its
                // value.
                if (!(ctx.model as EditorModel).syncScroll || delta == 0.0f) {
                    return
                }
                val consumed = (first as LazyListState).scrollBy(delta)
                // scrollOffset grows by the amount scrollBy actually consumed, not by the requested
                // delta.
                val target = (ctx.model as EditorModel).scrollOffset
                // Example: a delta of 50 on a list that can move only 20 more pixels adds 20, not
                // 50.
                target.set(target.get() + consumed)
            }

            2 -> {
                val slider = delta
                val binder = (first as AnimatedHolder).animatable as Animatable<Float, *>
                binder.animateTo(slider, second as AnimationSpec<Float>)
            }

            else -> {
                val binder = second as x.d0_2
                // Computed once from the scope's context and reused for every frame; the loop
                // checks isActive only between frames.
                val value = x.d_2.l(scope.coroutineContext)
                // Runs one frame callback after another while the scope is active.
                while (scope.isActive) {
                    val action = Y.l1_2(binder, value)
                    coroutineContext.monotonicFrameClock.withFrameNanos(action)
                }
            }
        }
    }
}
