/*
 * Runs the file list screen's button and dialog actions against the OutputFileState that the panel
 * hosts, with kind choosing the action. The actions clear the delete outcome, reload the list,
 * share or delete the selected rows, leave the selection mode, toggle the selection, and cancel or
 * confirm a pending deletion. Kinds 3, 6 and the default form a sequence. Kind 3 stores the
 * selection in pendingItems and either deletes it at once or raises permissionPending. Kind 6 then
 * drops the pending items, or the default kind deletes them, and both lower the flag.
 */
package app.output

import android.os.Build
import app.chart.ui.BackgroundPanel
import app.model.DeleteResult
import app.model.RefreshState

class OutputFileActions(val owner: BackgroundPanel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ((owner.host as OutputFileState).deleteResult.setValue(DeleteResult.NONE))
            }

            1 -> {
                val result = owner.host as OutputFileState
                result.refreshState.setValue(RefreshState.REFRESHING)
                result.refreshOutputFileConfigList(ListRefreshCallback(result, 0))
            }

            2 -> {
                val result = owner.host as OutputFileState
                // Selection is read row by row, and the cast expects each row's flag to hold a
                // Boolean. Nothing happens when no row is selected; after a share, refresh reloads
                // the list and clears the select-all flag.
                val list = result.items.filter {
                    it.isSelected.getValue() as Boolean
                }.map { it.itemModel }.toCollection(ArrayList())
                if (list.isNotEmpty()) {
                    result.shareFile(list)
                    result.refresh()
                }
            }

            3 -> {
                val result = owner.host as OutputFileState
                val list = result.items.filter {
                    it.isSelected.getValue() as Boolean
                }.map { it.itemModel }.toCollection(ArrayList())
                if (list.isNotEmpty()) {
                    result.pendingItems = list
                    // The SDK level is compared as text; below "30" the deletion waits for confirmation.
                    if (Build.VERSION.SDK_INT.toString() >= "30") {
                        result.deleteFile(result.pendingItems, ListRefreshCallback(result, 1))
                        // pendingItems gets a new list instead of being cleared, so the list just
                        // handed to deleteFile is not emptied.
                        result.pendingItems = ArrayList()
                    } else {
                        result.permissionPending.setValue(true)
                    }
                }
            }

            4 -> {
                val result = owner.host as OutputFileState
                result.isLoading.setValue(true)
                for (item in result.items) {
                    item.isSelected.setValue(false)
                }
                result.allSelected.setValue(false)
            }

            5 -> {
                val state = owner.host as OutputFileState
                val allSelected = state.allSelected
                // Example: with allSelected false, every row and the flag become true, and the
                // next press sets them all false, whatever single rows were picked in between.
                val flag = !(allSelected.getValue() as Boolean)
                for (item in state.items) {
                    item.isSelected.setValue(flag)
                }
                allSelected.setValue(flag)
            }

            6 -> {
                val result = owner.host as OutputFileState
                result.pendingItems = ArrayList()
                result.permissionPending.setValue(false)
            }

            else -> {
                val state = owner.host as OutputFileState
                // This is the confirmation path: it deletes what kind 3 stored, and the kind 1
                // callback reloads the list and sets deleteResult.
                state.deleteFile(state.pendingItems, ListRefreshCallback(state, 1))
                state.pendingItems = ArrayList()
                state.permissionPending.setValue(false)
            }
        }
    }
}
