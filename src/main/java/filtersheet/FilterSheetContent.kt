package filtersheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.filter.FilterActionCallback
import app.filter.FilterListContent
import app.filter.FilterViewModel
import app.model.Track
import app.model2.TextAttributeModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.VisualConfigModel
import data.models.filterAdjustment.FilterModel
import filter.adjust.AdjustFilterController
import filtercell.FilterCellModel
import model.EditorFeature
import model.LoadState
import variant.FilterVariant

/**
 * The filter sheet, with the members its rows (FilterListContent, FilterItemContent) and buttons
 * (FilterActionCallback) read: its view model and the kit its chips are drawn with.
 */
class FilterSheetContent(val viewModel: FilterViewModel) {
    val chipRenderer = ComposeComponents()
    val chipModels = chipRenderer

    /** A filter cell: its name ("None" for the cell without a filter), marked while its filter is the selected one; a tap applies it, once its file is in the filters folder (downloaded first, FilterActionCallback's download). */
    @Composable
    fun FilterCell(cell: FilterCellModel) {
        chipRenderer.Chip(chipModels.groupChip(cell.displayName.ifEmpty { "None" }, cell.feature == viewModel.selectedFeature.value), false) {
            cell.assetName = cell.feature.packageName
            cell.assetId = MediaFileManager.getFileName(cell.assetName)
            if (cell.assetId == "" || MediaFileManager.fileExists(MediaFileManager.appFilesRoot(FOLDER), cell.assetId)) viewModel.reset(cell, null)
            else { viewModel.pendingDownload.value = cell; FilterActionCallback(this, 6)() }
        }
    }

    /** The sheet: its title, the group chips and the group's filters (a line when there are none), the strength, cancel and done. */
    @Composable
    fun Show() {
        Column(modifier = Modifier.fillMaxWidth()) {
            chipRenderer.showTextAttribute(TextAttributeModel(EditorFeature.FILTER.name, TextStyles.heading, Color.White))
            if (viewModel.groupNames.isEmpty()) {
                val state = viewModel.loadState.value
                chipRenderer.showTextAttribute(TextAttributeModel(if (state == LoadState.success || state == LoadState.failed) "No filters" else "Loading filters", TextStyles.heading, Color.White))
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) { FilterListContent(this@FilterSheetContent, 0)(this) }
            LazyVerticalGrid(GridCells.Fixed(4), Modifier.heightIn(max = 120.dp)) { FilterListContent(this@FilterSheetContent, 1)(this) }
            Slider(viewModel.hueState.floatValue, { FilterListContent(this@FilterSheetContent, 2)(it) })
            Row {
                chipRenderer.showTextAttribute(TextAttributeModel("Done", TextStyles.heading, Color.White), true, FilterActionCallback(this@FilterSheetContent, 4))
                chipRenderer.showCloseButton(FilterActionCallback(this@FilterSheetContent, 3))
            }
        }
    }

    companion object {
        /** The folder under the app's files that filter files are downloaded into (DownloadViewModel.downloadAsset). */
        const val FOLDER = "filters"

        /**
         * The editor's filter sheet (its FILTER tool): the filter controller's draft of the selected clip (of the
         * project when none is), each change committed to the project as a step of its history; cancel puts the
         * filters back as they were.
         */
        fun of(editor: EditorViewModel): FilterSheetContent {
            val before = (editor.projectState.config as VisualConfigModel).getFilterAdjustList()
            val controller = AdjustFilterController({ null }, { ArrayList(before) }, { editor.playhead }, editor)
            controller.updateFilterDraft(false)
            val draft = controller.filterDraftState.value
            val cell = FilterCellModel(FilterVariant(draft.filterModel.id)).apply { if (draft.filterModel.id != "") hue = draft.filterIntensity }
            fun commit(list: ArrayList<Track>) {
                controller.filterAdjustList = list
                controller.commitFilterAdjust()
                editor.commitChanges()
                editor.refreshPreview()
            }
            val close = { editor.switchFeature(EditorFeature.ALL) }
            return FilterSheetContent(FilterViewModel(cell, { false }, { commit(before); close() }, close) {
                draft.filterModel = FilterModel(cell.feature.packageName)
                draft.categoryName = cell.category
                draft.filterIntensity = cell.hue
                draft.folderPath = FOLDER
                draft.filePath = cell.assetId
                commit(controller.filterAdjustList)
            })
        }
    }
}
