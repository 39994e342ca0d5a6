@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose animation-core's InfiniteTransition (R8 name x.E_2) and its
// TransitionAnimationState (x.B_2): hosts.detach is its removeAnimation.
package x

import androidx.compose.animation.core.InfiniteTransition

typealias E_2 = InfiniteTransition
typealias B_2 = InfiniteTransition.TransitionAnimationState<*, *>

class InfiniteAnimations(private val transition: E_2) {
    fun detach(animation: B_2) = transition.removeAnimation(animation)
}

val E_2.hosts get() = InfiniteAnimations(this)
