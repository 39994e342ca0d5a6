// A value filter (app.callbacks.DispatchLambda kind 18 tests a value with it) as java.util.function.Predicate.
package filters

typealias Filter = java.util.function.Predicate<Any?>
