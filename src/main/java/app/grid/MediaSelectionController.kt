/*
 * Handles media selection on the picker screen by adding picked items to the carousel panel held
 * in the screen's toolbar and removing them from it, while keeping the view model's per-item
 * selected flags and counts in step. When the selection is confirmed, startLoading copies the
 * carousel's list and resolves file paths for video and audio items in a coroutine. It then hands
 * the result either to the screen's host or back to the calling activity as an Intent extra. Every
 * access goes through casts of the shared MediaPickerScreen's fields, so each cast throws
 * ClassCastException if the screen holds other types.
 */
package app.grid

import android.app.Activity
import android.content.Intent
import app.chart.ui.BackgroundPanel
import app.denoise.TaggedDelegate
import app.editor2.ColorPickerPanel
import app.picker.model.MediaPickerModel
import helper.MediaPathHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listener.SelectionListener
import media.MediaModel
import picker.BatchMode
import model.MediaType
import stateful.StateList as o_2
import viewmodel.MediaPickerViewModel

class MediaSelectionController(
    @JvmField val state: MediaPickerScreen,
) : SelectionListener {

    override fun onMediaSelected(mediaModel: MediaModel) {
        val carousel = state.toolbar as ColorPickerPanel
        val parentUiState = state.uiState as MediaPickerModel
        carousel.addItem(mediaModel, parentUiState)
    }

    fun clearSelection() {
        val viewModel = state.stateHolder as MediaPickerViewModel
        val carousel = state.toolbar as ColorPickerPanel
        // The carousel's current selection lives in its delegate's target list; that list is
        // passed to updateSelection with false, and then the panel is redrawn.
        val selectedItemList = (carousel.delegate as TaggedDelegate).target as o_2<MediaModel>
        viewModel.updateSelection(selectedItemList, false)
        carousel.refreshView()
    }

    override fun onMediaPreview(mediaModel: MediaModel) = Unit

    fun removeMedia(mediaModel: MediaModel) {
        val viewModel = state.stateHolder as MediaPickerViewModel
        val filePath = mediaModel.filePath
        if (filePath != null) {
            // Matching is by filePath, so a model without a path skips the view-model update and
            // is only removed from the carousel, and only the first list entry with that path is
            // changed.
            val existing = viewModel.mediaList.firstOrNull { it.filePath == filePath }
            if (existing != null) {
                val selectionCount = existing.selectionCount
                // In batch-multiple mode an item stays selected until all its copies are removed
                if (viewModel.model.pickMode == BatchMode.BATCH_MULTIPLE) {
                    // Example: an entry with count 2 drops to 1 on the first removal and stays
                    // selected; the second removal reaches 0 and clears selected.
                    selectionCount.value = selectionCount.value - 1
                    if (selectionCount.value <= 0) {
                        existing.selected.value = false
                    }
                } else {
                    existing.selected.value = false
                }
            }
        }
        val carousel = state.toolbar as ColorPickerPanel
        // Removal from the carousel happens in every case, even when no matching list entry was
        // found.
        carousel.removeItem(mediaModel)
    }

    override fun onMediaDismissed(mediaModel: MediaModel) {
        val carousel = state.toolbar as ColorPickerPanel
        carousel.removeItem(mediaModel)
    }

    fun addSelectedMedia(selectedMedia: ArrayList<MediaModel>) {
        val parentUiState = state.uiState as MediaPickerModel
        // The target screen is reached through the picker listener's host panel; if that lookup is
        // null nothing happens, and otherwise the file limit is lifted to Int.MAX_VALUE even when
        // selectedMedia is empty.
        val bottomBar = (parentUiState.mediaPickerListener.host as BackgroundPanel).axisHelper as MediaPickerScreen?
        bottomBar?.let { (it.uiState as MediaPickerModel).maxAllowedFile = Int.MAX_VALUE }

        bottomBar?.let { pickerState ->
            if (selectedMedia.isNotEmpty()) {
                val carousel = pickerState.toolbar as ColorPickerPanel
                val currentFolder = (pickerState.stateHolder as MediaPickerViewModel).selectedFolder.value
                // Items are put into a new state list and loaded together with the folder
                // currently chosen in that screen's view model.
                val items = o_2<MediaModel>()
                items.addAll(selectedMedia)

                carousel.loadMedia(
                    mediaList = items,
                    selectedFolder = currentFolder,
                    uiState = pickerState.uiState as MediaPickerModel,
                    onLoadedMedia = { modificationModel ->
                        pickerState.onLoadedMedia(modificationModel)
                    }
                )
            }
        }
    }

    /** Its screen and calls under the names a picked item's result (cross_promo MultiCaseLambda's last branch) uses. */
    val source: MediaPickerScreen get() = state

    /**
     * confirmSelection and onItemsPicked are second names that forward straight to startLoading
     * and addSelectedMedia.
     */
    fun confirmSelection() = startLoading()

    fun onItemsPicked(selectedMedia: ArrayList<MediaModel>) = addSelectedMedia(selectedMedia)

    fun startLoading() {
        val viewModel = state.stateHolder as MediaPickerViewModel
        val loader = viewModel.loader
        // Because isLoading is set before any coroutine starts, a repeated confirm while a load is
        // running returns here instead of starting a second load.
        if (loader.isLoading) {
            return
        }
        loader.isLoading = true
        loader.scope.launch { loader.showLoading() }

        val carousel = state.toolbar as ColorPickerPanel
        val selectedItemList = (carousel.delegate as TaggedDelegate).target as o_2<MediaModel>
        // ArrayList copies the carousel list before the coroutine starts, so paths are resolved on
        // a snapshot rather than on the live selection.
        val mediaNew = ArrayList(selectedItemList)
        CoroutineScope(Dispatchers.Main).launch {
            val resolvedMedia = resolveMediaPaths(mediaNew)
            val data = Intent().apply {
                putParcelableArrayListExtra(MEDIA_ITEMS, resolvedMedia)
            }
            withContext(Dispatchers.Main) {
                // The result is set before finish so that the caller receives the resolved list
                // under MEDIA_ITEMS; a screen shown in a host (EditorContext kind 8) hands it to the host instead.
                val host = state.host
                if (host != null) host.onPicked(resolvedMedia) else {
                state.activity.setResult(Activity.RESULT_OK, data)
                state.activity.finish()
                }
                loader.stopLoading()
            }
        }
    }

    /**
     * Keeps input order and size, since every item is added to the result; only items with a uri
     * and a VIDEO or AUDIO type get filePath and fileUrl replaced, in place on the same model
     * objects.
     */
    private suspend fun resolveMediaPaths(media: ArrayList<MediaModel>): ArrayList<MediaModel> {
        val resolved = ArrayList<MediaModel>(media.size)
        media.forEach { temp ->
            if (temp.uri != null) {
                val type = temp.mediaType
                if (type == MediaType.VIDEO || type == MediaType.AUDIO) {
                    // Suspends until MediaPathHelper resumes the continuation it is given with a
                    // path; if the coroutine is cancelled first, the wait ends with cancellation
                    // and the remaining items are not processed.
                    val separateFilePath = suspendCancellableCoroutine<String> {
                        MediaPathHelper(it, temp.uri!!, temp.name)
                    }
                    temp.filePath = separateFilePath
                    temp.fileUrl = separateFilePath
                }
            }
            resolved.add(temp)
        }
        return resolved
    }
}
