// Stands in for Compose foundation's LazyListIntervalContent (R8 name H.g_2) by the scope it implements, LazyListScope.
package H

typealias g_2 = androidx.compose.foundation.lazy.LazyListScope
