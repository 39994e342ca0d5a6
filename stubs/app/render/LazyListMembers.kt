// Compose's LazyListLayoutInfo/LazyListItemInfo members under the names TaskDispatcher kind 27 reads them by (extensions in its
// package): visibleItemsInfo, totalItemsCount, viewportEndOffset and the item's size.
package app.render

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

val LazyListLayoutInfo.pages: List<LazyListItemInfo> get() = visibleItemsInfo

val LazyListLayoutInfo.pageCount: Int get() = totalItemsCount

val LazyListLayoutInfo.capacity: Int get() = viewportEndOffset

val LazyListItemInfo.length: Int get() = size
