// The lambdas of EditorStateManager's mouse-wheel scrolling (R8's copy of Compose foundation's
// MouseWheelScrollingLogic) that hold the manager itself, declared nowhere: written from the
// manager's calls. They come into the build with EditorStateManager (pom.xml build.excluded).
package app.editor

import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** The drag block of a wheel scroll: scrolls by each step's distance until the steps stop. */
class DragScrollBlock(
    val distanceRef: kotlin.jvm.internal.Ref.FloatRef,
    val animationRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val eventRef: kotlin.jvm.internal.Ref.ObjectRef<DragDelta>,
    val scrollFactor: Float,
    val state: EditorStateManager,
    val maxSpeed: Float,
    val scrollLogic: ScrollLogic,
    continuation: Continuation<*>?
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        do {
            scope.scrollBy(distanceRef.element * scrollFactor)
        } while (EditorStateManager.awaitNextEvent(state, eventRef, distanceRef, scrollLogic, animationRef, 50L))
    }
}

/** Waits for the next wheel step queued for [state]. */
class NextEventTask(val state: EditorStateManager, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> DragDelta {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): DragDelta = (state.host as Channel<DragDelta>).receive()
}

