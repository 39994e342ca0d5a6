package filtersheet

import androidx.compose.runtime.Composable
import app.chart.ComposeComponents
import app.filter.FilterViewModel
import filtercell.FilterCellModel

/**
 * The filter sheet, with the members its rows (FilterListContent, FilterItemContent) and buttons
 * (FilterActionCallback) read: its view model and the kit its chips are drawn with.
 */
class FilterSheetContent(val viewModel: FilterViewModel) {
    val chipRenderer = ComposeComponents()
    val chipModels = chipRenderer

    /** A filter cell: its name, marked while its filter is the selected one; a tap applies it. */
    @Composable
    fun FilterCell(cell: FilterCellModel) {
        chipRenderer.Chip(chipModels.groupChip(cell.displayName, cell.feature == viewModel.selectedFeature.value), false) {
            viewModel.reset(cell, null)
        }
    }
}
