// The lazy list's launched task MultiCaseLambda kind 5 starts (kind 15 of its compiled suspend lambdas): scrolls the
// list state to the viewport position's item.
package tasks

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import viewport.ViewportEnd

class ListTask(val state: LazyListState, val target: ViewportEnd, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(target.index)
    }
}
