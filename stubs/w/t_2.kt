// Stands in for Compose animation's AnimatedVisibilityScope (R8 name w.t_2), the receiver of the AnimatedVisibility content
// blocks in app/editor/ui/ComposeLambda.kt (scope, composer, changed).
package w

typealias t_2 = androidx.compose.animation.AnimatedVisibilityScope
