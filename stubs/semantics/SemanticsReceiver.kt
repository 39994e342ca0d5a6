// Compose ui's SemanticsPropertyReceiver under the name semantics.SemanticsReceiver (app.callbacks.DispatchLambda kind 24).
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
