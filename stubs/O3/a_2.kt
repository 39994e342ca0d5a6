// Stands in for kotlinx.coroutines.flow.MutableStateFlow (R8 name O3.a_2) as the compiled-form code
// casts the app's observable values to it; the app's own ObservableValue is such a flow. R8 named its
// value's getter a and its setter c.
package O3

import app.state.ObservableValue

typealias a_2 = ObservableValue<Any?>

/** value */
fun ObservableValue<Any?>.a(): Any? = value

/** value = newValue */
fun ObservableValue<Any?>.c(newValue: Any?) {
    value = newValue
}
