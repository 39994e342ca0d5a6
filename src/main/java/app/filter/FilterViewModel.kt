/*
 * Holds the filter sheet's state: group names, the selected group's cells, the chosen variant and
 * hue, and dialog and download flags. Creation starts an IO fetch of the filter lists, reported
 * through EditorTaskLambda, and meanwhile copies the selected filter's variant and hue into state.
 * loadFilterCells rebuilds one group's cells; reset and applyItem write a choice back and call
 * onFilterChange; handleAction maps toolbar keys to the cancel or done callbacks behind the
 * TapLock flag.
 */
package app.filter

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.LoadState as DownloadState
import app.asset.loader.DownloadViewModel as EditorUtility
import filterapi.ApiControllerV2
import app.slider.defaults.DisplayUtils as TapLock
import filtercell.FilterCellModel
import app.filters.FilterGroup
import app.handlers.unlockTapAfter
import app.callbacks.TaggedWrapper as FilterInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.audio.picker.EditorTaskLambda
import app.editor.EditorSuspendLambda
import model.AssetType
import prefs.PrefUtilsV2
import app.canvas.MenuItems as ToolbarActions
import app.filter.FilterAction as ToolbarAction
import variant.FilterVariant

class FilterViewModel(
    val selectedFilter: FilterCellModel,
    val isInvalidApply: () -> Boolean,
    val onTappedCancel: () -> Unit,
    val onTappedDone: () -> Unit ,
    val onFilterChange: () -> Unit
): ViewModel(){
    val isDownloadDialogVisible = mutableStateOf(false)
    /**
     * A blank cell until a download is queued; the download branch of FilterActionCallback reads
     * it when starting and again on completion.
     */
    val pendingDownload = mutableStateOf(FilterCellModel())
    val selectedGroup = mutableStateOf("")

    var filterGroups = arrayListOf<FilterGroup> ()

    val apiControllerV2 = ApiControllerV2

    val prefUtilsV2 = PrefUtilsV2(22)

    val filterInfoResponse = FilterInfoResponse(10, 0.toByte())

    val downloadState = mutableStateOf(DownloadState.None)

    val isDialogVisible = mutableStateOf(false)

    /** The filter item waiting for the dialog (cross_promo MultiCaseLambda kind 9 parks it there). */
    val pendingItem = mutableStateOf<app.draft2.FilterDraftModel?>(null)


    val filterCells = mutableStateListOf<FilterCellModel>()

    val groupNames = mutableStateListOf<String>()

    val hueState = mutableFloatStateOf(0.5f)

    val selectedFeature = mutableStateOf(FilterVariant())

    /** The groups' load state, as EditorTaskLambda 22 sets it. */
    val loadState = mutableStateOf(DownloadState.None)

    /** groupNames, the preferences (the remembered group) and loadFilterCells under the names EditorTaskLambda 23 uses. */
    val filterNames get() = groupNames

    val preferences get() = prefUtilsV2

    fun loadFilters(group: String?) = loadFilterCells(group)

    val editorUtility = EditorUtility()

    init {

        viewModelScope.launch (Dispatchers.IO){
            // The groups are the asset server's filter lists: a list's category names the group, its assets its filters.
            EditorTaskLambda(22, this@FilterViewModel, DownloadState.loading).invoke(null)
            val lists = EditorSuspendLambda.loadLists(AssetType.Filter)
            // A null result becomes an empty group list before the failed state is set; each
            // fetched list yields one FilterGroup, so a list of three assets gives a group of
            // three variants.
            EditorTaskLambda(21, this@FilterViewModel, lists.orEmpty().map { (_, name, list) -> FilterGroup(name, list.assets.map { FilterVariant(it.asset) }) }).invoke(null)
            EditorTaskLambda(22, this@FilterViewModel, if (lists == null) DownloadState.failed else DownloadState.success).invoke(null)
        }

        selectedFeature.value = selectedFilter.feature

        hueState.floatValue = selectedFilter.hue


    }

    fun startDownload(filterCellModel: FilterCellModel, onComplete: (Boolean) -> Unit) {


        // Progress is used as an index into the DownloadState entries, so 1 picks the second entry
        // and any index outside them gives None; on finish the state returns to None before
        // onComplete gets the success flag, and progress and error are dropped.
        editorUtility.downloadAsset(
            assetType = filterCellModel.feature ,
            assetName = filterCellModel.assetName ,
            assetId=  filterCellModel.assetId,
            onProgress = {progress: Int ->
                downloadState.value  = DownloadState.entries.getOrNull(
                    progress
                ) ?: DownloadState.None
            },
            onFinish = { success: Boolean, progress: Int, error: String ->
                downloadState.value = DownloadState.None
                onComplete(success)
            }
        )

    }



    fun handleAction(actionType: ToolbarAction) {

        // Checking and setting the flag under one lock lets only one of two concurrent taps
        // through; the later one returns without acting, and this method never clears the flag.
        synchronized(TapLock.lock) {
            if (TapLock.isLocked) {
                return
            }

            // Set the debounce flag to true immediately after the first tap is accepted.
            TapLock.isLocked = true
        }


        val actionKey:String = actionType.key

        when(actionKey){

            // Back and cancel share onTappedCancel; a key matching none of the three runs nothing.
            ToolbarActions.back().key ->{
                onTappedCancel.invoke()
            }

            ToolbarActions.cancel().key ->{
                onTappedCancel.invoke()
            }

            ToolbarActions.done().key ->{
                onTappedDone.invoke()
            }


        }

        // Scheduled for every tap that got past the lock, whether or not its key matched.
        Handler(Looper.getMainLooper()).unlockTapAfter(250L)



    }



    fun reset(model: FilterCellModel?, hue: Float?) {


        // An invalid apply changes nothing and skips onFilterChange.
        if(isInvalidApply())
            return


        // selectedFilter is the object given at construction, so its feature, category, asset name
        // and id are changed in place; reset(null, 0.8f) changes only the hue, and reset(cell,
        // null) keeps it.
        model?.let {
            selectedFeature.value = model.feature;
            selectedFilter.feature = model.feature;
            selectedFilter.category = model.category;
            selectedFilter.assetName = model.assetName;
            selectedFilter.assetId = model.assetId;
        }


        hue?.let {
            hueState.floatValue = hue

            selectedFilter.hue = hue
        }


        this.onFilterChange.invoke()


    }



    /** Applies a filter item at an intensity (cross_promo MultiCaseLambda kind 9: a chosen cell, 0 for none) and tells the sheet, as reset does. */
    fun applyItem(item: app.draft2.FilterDraftModel, intensity: Float) {
        // Unlike reset, this does not consult isInvalidApply.
        item.filterIntensity = intensity
        onFilterChange.invoke()
    }

    fun loadFilterCells(group: String?){

        // An unknown group, or one without variants, returns early and leaves filterCells as they
        // were.
        val filterGroup = filterGroups.firstOrNull()
            {
            it.name == group
        } ?: return

        val variants = filterGroup.variants ?: return

        val filterList:MutableList<FilterCellModel> = mutableListOf<FilterCellModel>().apply {
            // A blank cell always leads the list, so a group of three variants yields four cells.
            this.add(FilterCellModel())
        };

        variants.forEach {
                val packageName = it.packageName;
                val filterName = apiControllerV2.filterNameFor(packageName);

                val variant =  FilterVariant.copyOf(it)

                filterList.add(
                    FilterCellModel(
                    feature = variant,
                    backColor = com.bumptech.glide.d_2.b(ApiControllerV2.colorValue(ApiControllerV2.colorSeed(prefUtilsV2.extensionFor(filterName?: "")),prefUtilsV2.displayNameFor(filterName?: ""))),
                    textColor = com.bumptech.glide.d_2.b(0x000000.toFloat()),
                    previewFile = group,
                    extension = prefUtilsV2.extensionFor(filterName?: ""),
                    displayName = prefUtilsV2.displayNameFor(filterName?: "")
                )
                )
            }

        // Clearing and refilling in one mutable snapshot keeps observers from seeing the emptied
        // list in between.
        Snapshot.withMutableSnapshot {
            filterCells.clear();
            filterCells.addAll(filterList)
        }
    }



}
