// Stands in for Compose foundation's LazyGridIntervalContent (R8 name I.g_2) by the scope it implements, LazyGridScope.
package I

typealias g_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
