// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// composables.ComposableContent (app.ui.dispatch.DispatchLambda builds it as (key, block, tracked)): n0.b_2.
package composables

typealias ComposableContent = n0.b_2
