/*
 * Fills the sheet's lazy containers from FilterViewModel: case 0 adds one group chip per name to a
 * LazyListScope, case 1 adds one cell per filterCells entry to a LazyGridScope, and any other case
 * passes the argument to reset as a hue.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import filtersheet.FilterSheetContent

class FilterListContent(val owner: FilterSheetContent, val caseIndex: Int) : (Any) -> Unit {
    override fun invoke(argument: Any) {


        when(caseIndex){


            0 -> {

                (argument as LazyListScope).run {
                    val items = (owner.viewModel as FilterViewModel).groupNames
                    val itemContent = FilterItemContent(items, owner, 0)

                    this@run.items(items.size) { index ->
                        itemContent(this, index)
                    }
                }

            }


            1 -> {

                (argument as LazyGridScope).run {
                    val items = (owner.viewModel as FilterViewModel).filterCells
                    val itemContent = FilterItemContent(items, owner, 1)

                    // Each cell is its own key, so filterCells must not hold two equal cells.
                    items(items.size, key = { items[it] }) { index ->
                        itemContent(this, index)
                    }
                }

            }
            else->{
                (owner.viewModel as FilterViewModel).reset(null, argument as Float)
            }


        }
    }

}
