// Stands in for Compose foundation's LazyGridItemScope under its shrunk name I.i_2 (ContentLambdaDispatcher kind 1's font grid).
package I

typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
