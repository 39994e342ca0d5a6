// Stands in for Compose foundation's LazyGridState and its measure result as the grid's line
// prefetch reads them (internal members: pending or stored result, prefetch scheduler, the line's
// span items); SAVER is the real LazyGridState.Saver.
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import prefetch.PrefetchScheduler

interface GridState {
    val usePending: Boolean
    val pendingResult: GridLayoutResult?
    val resultState: State<Any?>
    val prefetchScheduler: PrefetchScheduler

    companion object {
        val SAVER = LazyGridState.Saver
    }
}

interface GridLayoutResult {
    val spanLines: (Int) -> List<*>
}


interface GridMeasureResult : lazylist.ShiftableResult<GridMeasureResult>

typealias GridScrollState = lazylist.ScrollDeltaState<GridMeasureResult>
