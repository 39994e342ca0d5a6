@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for the frame callback of Compose animation-core's Transition.animateTo (R8 name Y.l1_2):
// each frame time goes to the transition's onFrame with the duration scale, unless it is seeking.
package Y

import x.d0_2

class l1_2(private val transition: d0_2, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        if (!transition.isSeeking) transition.onFrame(frameTimeNanos, durationScale)
    }
}
