// Stands in for rememberComposableLambda under the name app.lambdas.LambdaFactory (ComposeContentLambda):
// composable.ComposableLambdas.
package app.lambdas

typealias LambdaFactory = composable.ComposableLambdas
