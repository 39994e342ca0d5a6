// Stands in for kotlinx.coroutines.flow.MutableStateFlow (R8 name O3.a_2) as the compiled-form code
// casts the app's observable values to it; the app's own ObservableValue is such a flow.
package O3

typealias a_2 = app.state.ObservableValue<Any?>
