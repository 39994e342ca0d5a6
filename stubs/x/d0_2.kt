@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for Compose animation-core's Transition (R8 name x.d0_2), its TransitionAnimationState (x.c0_2)
// and DeferredAnimation (x.Z): children/holders are its child transitions and animations (remove hands on
// to removeTransition/removeAnimation), a deferred animation's current.value its data, holder its animation.
package x

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

typealias d0_2 = Transition<*>
typealias c0_2 = Transition<*>.TransitionAnimationState<*, *>
typealias Z = Transition<*>.DeferredAnimation<*, *>

class TransitionChildren(private val transition: d0_2) {
    fun remove(child: d0_2) = transition.removeTransition(child)
}

class TransitionAnimations(private val transition: d0_2) {
    fun remove(animation: c0_2) = (transition as Transition<Any?>).removeAnimation(animation as Transition<Any?>.TransitionAnimationState<*, *>)
}

val d0_2.children get() = TransitionChildren(this)

val d0_2.holders get() = TransitionAnimations(this)

val Z.current: State<Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>?>
    get() = object : State<Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>?> {
        override val value get() = this@current.data
    }

val Transition<*>.DeferredAnimation<*, *>.DeferredAnimationData<*, *>.holder: c0_2 get() = this.animation
