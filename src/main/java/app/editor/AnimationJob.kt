@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.editor

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * BringIntoViewNode's scroll animation (its launchAnimation starts it): while it runs, the parent's
 * scrollable state scrolls by each frame's delta, and after each frame MultiCaseLambda kind 0 resumes the requests now
 * in view and sets the next target.
 */
class AnimationJob(
    val node: BringIntoViewNode,
    val animation: ScrollAnimation,
    val spec: ScrollSpec,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val logic = node.parentRequester
        node.animationRunning = true
        try {
            logic.state.scroll(MutatePriority.Default) {
                animation.target = BringIntoViewNode.computeAnimatedOffset(node, spec)
                animation.animateToZero(
                    { delta -> scrollBy(logic.reverseIfNeeded(delta)) },
                    MultiCaseLambda(node, animation, spec, 0) as () -> Unit,
                )
            }
        } finally {
            node.animationRunning = false
        }
    }
}
