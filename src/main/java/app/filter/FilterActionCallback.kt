/*
 * Maps a case number fixed at construction to one action on the owner's FilterViewModel: cases 1
 * and 5 hide a dialog, cases 2 to 4 send back, cancel and done through handleAction, and any
 * higher case downloads the pending cell.
 */
package app.filter

import androidx.lifecycle.viewModelScope
import filtersheet.FilterSheetContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.canvas.MenuItems as ToolbarActions

class FilterActionCallback(private val owner: FilterSheetContent, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {

        when(caseIndex){

            0 -> {
                val viewModel = owner.viewModel as FilterViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                }
            }


            1 -> {
                (owner.viewModel as FilterViewModel).isDialogVisible.value = false
            }


            2 -> {
                (owner.viewModel as FilterViewModel).handleAction(ToolbarActions.back())
            }

            3 -> {
                (owner.viewModel as FilterViewModel).handleAction(ToolbarActions.cancel())
            }
            4 -> {
                (owner.viewModel as FilterViewModel).handleAction(ToolbarActions.done())
            }

            5 -> {
                (owner.viewModel as FilterViewModel).isDownloadDialogVisible.value = false
            }
            else->{
                (owner.viewModel as FilterViewModel).run {
                    this.isDownloadDialogVisible.value = false
                    // pendingDownload is read again when the download completes, so a cell set in
                    // between is the one applied; the success flag is ignored, and reset keeps the
                    // hue because it gets null.
                    this.startDownload(this.pendingDownload.value) {
                        this.reset(this.pendingDownload.value, null)
                    }
                }
            }


        }

    }

}
