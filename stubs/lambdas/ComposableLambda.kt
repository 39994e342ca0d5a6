// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// lambdas.ComposableLambda (ComposeUpdateLambda kinds 2 and 7): the adapter n0.b_2.
package lambdas

typealias ComposableLambda = n0.b_2
