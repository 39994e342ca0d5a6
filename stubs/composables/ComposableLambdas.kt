// Stands in for rememberComposableLambda under the name composables.ComposableLambdas.create (MediaPickerComponent): composable.ComposableLambdas.
package composables

typealias ComposableLambdas = composable.ComposableLambdas
