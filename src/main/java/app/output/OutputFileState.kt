package app.output

import app.coroutine.ThumbnailStore
import app.model.DeleteResult
import app.model.RefreshState
import app.model2.OutputFileConfigModel
import app.output.OutputFileContent

/**
 * Screen state for the output file list. The four function parameters load the list, share, delete
 * and open the player.
 */
class OutputFileState(
    val refreshOutputFileConfigList: ((List<OutputFileConfigModel>?) -> Unit) -> Unit,
    val shareFile: (List<OutputFileConfigModel>) -> Unit,
    val deleteFile: (List<OutputFileConfigModel>, (Boolean) -> Unit) -> Unit,
    val openVideoPlayer: (String) -> Unit
) {

    val items = AbsoluteQuadSegment<OutputFileContent>()
    val isLoading = com.bumptech.glide.d_2.b(true)
    val isEmpty = com.bumptech.glide.d_2.b(false)
    val allSelected = com.bumptech.glide.d_2.b(false)

    val refreshState = com.bumptech.glide.d_2.b(RefreshState.NONE)
    val deleteResult = com.bumptech.glide.d_2.b(DeleteResult.NONE)
    val permissionPending = com.bumptech.glide.d_2.b(false)

    // The names the list's screen (BackgroundPanel) reads these by: the delete confirmation shows while a
    // delete waits for it (OutputFileActions 3, 6, 7), the toolbar's toggle follows the select-all state.
    val confirmDialogVisible get() = permissionPending
    val isActive get() = allSelected
    // The toolbar's flags: isLoading is true outside the selection mode (a press on a row clears it,
    // OutputFileEffects), where the menu shows unless the list is empty.
    val isEditing get() = isLoading
    val isBusy get() = isEmpty
    // The share/delete row (renderActions) is hidden outside the selection mode.
    val hidden get() = isLoading

    /** The toolbar's back in the selection mode: leaves it with nothing selected (OutputFileActions 4). */
    fun onBackClick() {
        isLoading.setValue(true)
        items.forEach { it.isSelected.setValue(false) }
        allSelected.setValue(false)
    }

    /** The toolbar's toggle: selects all, or none when all were (OutputFileActions 5). */
    fun onToggleClick() {
        val flag = !(allSelected.getValue() as Boolean)
        items.forEach { it.isSelected.setValue(flag) }
        allSelected.setValue(flag)
    }

    /**
     * This holds the files waiting for delete confirmation. After use it gets a new list instead
     * of being cleared.
     */
    var pendingItems: ArrayList<OutputFileConfigModel> = ArrayList()

    /** A row picked in the list (BackgroundPanel.showFormatOptions' item click): its video opens in the player. */
    fun select(item: Any?) = openVideoPlayer((item as OutputFileContent).itemModel.outputFileUri)

    var sortingEnabled = false

    // The names the sort menu (DispatchLambda kind 26) reads these by: the order flag, the rows, and the
    // flag that is true outside the selection mode.
    var ascending by ::sortingEnabled
    val files get() = items
    val selectionMode get() = isLoading

    val mainDispatcher = ThumbnailStore.DEFAULT

    /** The delete's outcome and the thumbnail loader under the names the list's jobs (EditorTaskLambda 7, 8) use. */
    val status get() = deleteResult
    val thumbnailLoader get() = ThumbnailStore.instance
    val history = ArrayList<Any?>()

    /**
     * Resets the flags and selection, then asks for a new list. The answer arrives through
     * ListRefreshCallback kind 0.
     */
    fun refresh() {
        isLoading.setValue(true)
        isEmpty.setValue(false)
        allSelected.setValue(false)
        refreshState.setValue(RefreshState.NONE)
        deleteResult.setValue(DeleteResult.NONE)
        refreshState.setValue(RefreshState.REFRESHING)
        refreshOutputFileConfigList(ListRefreshCallback(this, 0))
    }

}
