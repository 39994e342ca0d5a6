@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

// Stands in for the block R8 merged as A7.c_2: ContentInViewNode's launchAnimation beforeFrame (scroll by
// the frame's delta, cancel the animation job when it stops), the library's own, by reflection.
package A7

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import kotlinx.coroutines.Job

fun c_2(node: B.k, state: UpdatableAnimationState, job: Job, scope: NestedScrollScope): (Float) -> Unit = { delta ->
    Class.forName("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1")
        .getDeclaredMethod("invokeSuspend\$lambda\$0", ContentInViewNode::class.java, UpdatableAnimationState::class.java, Job::class.java, NestedScrollScope::class.java, Float::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(null, node.node, state, job, scope, delta)
}
