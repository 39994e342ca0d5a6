// Stands in for androidx.compose.animation.core.AnimationScope under the name animation.AnimationFrame.
package animation

typealias AnimationFrame = androidx.compose.animation.core.AnimationScope<*, *>
