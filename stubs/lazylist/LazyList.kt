// Stands in for Compose foundation's LazyListState and its measure result as the list prefetch
// reads them (internal members: the layout result state, prefetch scheduler, priority flag, child
// constraints).
package lazylist

import androidx.compose.runtime.State
import prefetch.PrefetchScheduler

interface ListState {
    val layoutResult: State<Any?>
    val prefetchScheduler: PrefetchScheduler
    val highPriorityPrefetch: Boolean
}

interface LayoutResult {
    val childConstraints: Long
}
