// Stands in for Compose foundation's GridCells.Fixed (R8 name I.a_2), built as I.a_2(count).
package I

import androidx.compose.foundation.lazy.grid.GridCells

fun a_2(count: Int): GridCells = GridCells.Fixed(count)
