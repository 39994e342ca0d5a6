/*
 * Draws one lazy item: case 0 reads items as group names, each shown as a chip that selects its
 * group when tapped; other cases read them as FilterCellModel and hand each to owner.FilterCell.
 */
package app.filter

import androidx.compose.runtime.Composable
import chipmodels.ChipModels
import chips.ChipRenderer
import filtercell.FilterCellModel
import filtersheet.FilterSheetContent

class FilterItemContent(val items: List<*>, val owner: FilterSheetContent, val caseIndex: Int) {

    @Composable
    operator fun invoke(scope: Any, index: Int) {

        when (caseIndex) {

            0 -> {
                val filterName = items[index] as String

                val renderer = owner.chipRenderer as ChipRenderer
                val chipModels = owner.chipModels as ChipModels
                val isSelected = filterName == (owner.viewModel as FilterViewModel).selectedGroup.value

                renderer.Chip(chipModels.groupChip(filterName, isSelected), false) {

                    (owner.viewModel as FilterViewModel).run {
                        // Set before loading, so the chip shows as selected even when
                        // loadFilterCells finds no group of that name and leaves the cells as they
                        // were.
                        this.selectedGroup.value = filterName
                        this.loadFilterCells(filterName)
                    }

                }
            }

            else -> {
                val cell = items[index] as FilterCellModel
                owner.FilterCell(cell)
            }
        }
    }

}
