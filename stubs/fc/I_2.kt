// Stands in for kotlinx.coroutines.flow's ReadonlyStateFlow (asStateFlow) under R8's name fc.I_2: a read-only view of the flow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package fc

import kotlinx.coroutines.flow.StateFlow

class I_2(flow: W_2) : StateFlow<Any?> by flow
