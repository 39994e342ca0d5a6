// Stands in for androidx.compose.foundation.lazy.LazyListState under its shrunk name H.x_2.
// R8 renamed scrollToItem(index, scrollOffset) to `f`; the extension hands on to the real member.
package H

import androidx.compose.foundation.lazy.LazyListState

typealias x_2 = LazyListState

suspend fun LazyListState.f(index: Int, scrollOffset: Int) = scrollToItem(index, scrollOffset)
