// Stands in for androidx.compose.foundation.lazy.LazyListState under the name lists.ListState (as H.x_2).
package lists

typealias ListState = androidx.compose.foundation.lazy.LazyListState
