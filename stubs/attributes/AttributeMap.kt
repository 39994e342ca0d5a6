// Stands in for ktor's Attributes under the name attributes.AttributeMap (app.callbacks.DispatchLambda kind 10).
package attributes

typealias AttributeMap = io.ktor.util.Attributes
