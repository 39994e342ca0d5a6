// Stands in for Compose's AnimationState(initialValue) under the name animation.AnimationStates.
package animation

import androidx.compose.animation.core.AnimationState

object AnimationStates {
    fun create(initialValue: Float) = AnimationState(initialValue)
}
