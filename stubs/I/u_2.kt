// Stands in for Compose foundation's LazyGridState (R8 name I.u_2); LambdaFactory 10 makes LazyGridState(0, 0).
package I

typealias u_2 = androidx.compose.foundation.lazy.grid.LazyGridState
