// Stands in for kotlinx.coroutines.flow.MutableStateFlow (R8 name fc.W_2; the compiled-form code
// uses it without type arguments) with h(expected, value), StateFlowImpl.updateState under R8's
// name: a null expected value sets the value (as the value setter does), any other sets it only
// while the flow still holds the expected one. fc.M_2.b(value) makes one; Over(flow) wraps one.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package fc

import kotlinx.coroutines.flow.MutableStateFlow

interface W_2 : MutableStateFlow<Any?> {
    fun h(expected: Any?, value: Any?): Boolean

    /** A MutableStateFlow(initial) as W_2. */
    class Of(initial: Any?) : Over(MutableStateFlow(initial))

    /** A MutableStateFlow as W_2. */
    open class Over(flow: MutableStateFlow<Any?>) : W_2, MutableStateFlow<Any?> by flow {
        override fun h(expected: Any?, value: Any?): Boolean =
            if (expected == null) {
                this.value = value
                true
            } else {
                compareAndSet(expected, value)
            }
    }
}
