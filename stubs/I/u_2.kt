// Stands in for Compose foundation's LazyGridState (R8 name I.u_2; LambdaFactory 10 makes LazyGridState(0, 0)): `d` its private scrollPosition (by reflection),
// whose `f` is the nearest-range state, as EditorActionLambda kind 4 (rememberLazyGridItemProviderLambda's provider) reads it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I

import androidx.compose.foundation.lazy.grid.LazyGridScrollPosition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State

typealias u_2 = LazyGridState

/** The scroll position's nearest-range state, the one member read of it. */
class GridScrollPosition(val f: State<IntRange>)

val u_2.d: GridScrollPosition
    get() = GridScrollPosition(
        (LazyGridState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }.get(this) as LazyGridScrollPosition).nearestRangeState
    )
