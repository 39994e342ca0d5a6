// Stands in for the kotlinx.coroutines.flow factory functions under their R8 name fc.M_2:
// `a(7, null)` is MutableSharedFlow$default with every argument left at its default
// (replay 0, no extra buffer, BufferOverflow.SUSPEND); `b(value)` is MutableStateFlow(value), as the
// fc.W_2 adapter (MutableStateFlow with R8's updateState).
package fc

import kotlinx.coroutines.flow.MutableSharedFlow

object M_2 {
    @JvmStatic
    fun a(defaultsMask: Int, marker: Any?): MutableSharedFlow<Any?> = MutableSharedFlow()

    /** MutableStateFlow(value) */
    @JvmStatic
    fun b(value: Any?): W_2 = W_2.Of(value)

    /** FlowKt.collect(flow, collector) */
    @Suppress("UNCHECKED_CAST")
    suspend fun g(flow: kotlinx.coroutines.flow.Flow<*>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
}
