// Stands in for Compose foundation's GridCells.Fixed (R8 name I.a_2), built as I.a_2(count).
package I

typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
