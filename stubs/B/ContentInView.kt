@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for foundation's ContentInViewNode animation parts under their shrunk names, as
// ProcessingCoroutine's copy of its launchAnimation scroll block reads them: B.P0_2 NestedScrollScope,
// B.f1_2 UpdatableAnimationState (e its value, a animateToZero), B.d_2 BringIntoViewSpec, B.k the node
// (N0 its private calculateScrollDelta, with no viewport adjustment), B.h_2 (kind 0) the afterFrame
// block (the library's own, by reflection).
package B

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState

typealias P0_2 = NestedScrollScope
typealias f1_2 = UpdatableAnimationState
typealias d_2 = BringIntoViewSpec

var UpdatableAnimationState.e: Float
    get() = this.value
    set(v) { this.value = v }

suspend fun UpdatableAnimationState.a(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) = animateToZero(beforeFrame, afterFrame)

class k(val node: ContentInViewNode) {
    companion object {
        fun N0(node: k, spec: BringIntoViewSpec): Float =
            ContentInViewNode::class.java.getMethod("access\$calculateScrollDelta-I_oMVgE", ContentInViewNode::class.java, BringIntoViewSpec::class.java, Long::class.javaPrimitiveType)
                .invoke(null, node.node, spec, 0L) as Float
    }
}

internal val launchAnimationBlock: Class<*> get() = Class.forName("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1")

@Suppress("UNUSED_PARAMETER")
fun h_2(node: k, state: UpdatableAnimationState, spec: BringIntoViewSpec, kind: Int): () -> Unit = {
    launchAnimationBlock.getDeclaredMethod("invokeSuspend\$lambda\$1", ContentInViewNode::class.java, UpdatableAnimationState::class.java, BringIntoViewSpec::class.java)
        .apply { isAccessible = true }.invoke(null, node.node, state, spec)
}
