// Stands in for Compose's LazyListLayoutInfo and LazyListItemInfo under the R8 names paging.PageWindow/PageSlot
// (app/render/TaskDispatcher kind 27: whether the list's last item is shown whole).
package paging

typealias PageWindow = androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias PageSlot = androidx.compose.foundation.lazy.LazyListItemInfo
