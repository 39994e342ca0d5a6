// Stands in for Compose's AnimationEndReason and AnimationState under the package animation
// (MediaPickerComponent kind 10, AnimationResult's toString).
package animation

typealias AnimationEndReason = androidx.compose.animation.core.AnimationEndReason
typealias AnimationState = androidx.compose.animation.core.AnimationState<*, *>
