// Stands in for collectAsState's collector (R8 name f0.N0_2, a merged lambda class; kind 1): each
// value the flow emits becomes the produced state's value (collect { value = it }).
package f0

import kotlinx.coroutines.flow.FlowCollector

class N0_2(private val scope: n0_2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
