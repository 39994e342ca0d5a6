// Stands in for Compose foundation's LazyGridIntervalContent (R8 name I.g_2), the grid's item intervals, seen as the
// LazyGridScope it is (the class itself is internal to the library).
package I

typealias g_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
