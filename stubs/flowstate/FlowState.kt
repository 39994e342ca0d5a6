// Stands in for kotlinx.coroutines' MutableStateFlow under the name flowstate.FlowState (app.callbacks.DispatchLambda
// kind 2, whose updateState is fc.W_2's h).
package flowstate

typealias FlowState = fc.W_2
