// Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under the name
// grid.GridItemScope (app.media.LazyItemRenderer).
package grid

typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
