// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList (R8 name J.E_2).
package J

typealias E_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
