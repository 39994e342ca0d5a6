// Stands in for Compose foundation's LazyGridItemProviderImpl (R8 name I.h_2; private to its file, so made by reflection):
// the grid's item provider over its state, intervals (a LazyGridIntervalContent) and key-index map (EditorActionLambda kind 4).
package I

import androidx.compose.foundation.lazy.grid.LazyGridState

fun h_2(state: LazyGridState, content: Any, keyIndexMap: Any): Any =
    Class.forName("androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl").declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(state, content, keyIndexMap)
