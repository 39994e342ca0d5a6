/*
 * Handles the two asynchronous answers that OutputFileState waits for. Kind 0 takes the loaded
 * list of output file models, sorts it, wraps each model in a row and swaps the rows into the
 * state's item list. Kind 1 takes a deletion's success flag, reloads the list and records the
 * outcome. OutputFileState.refresh and OutputFileActions kind 1 pass kind 0, and the deletions
 * started by OutputFileActions pass kind 1.
 */
package app.output

import app.model.DeleteResult
import app.model.RefreshState
import app.model2.OutputFileConfigModel
import app.output.OutputFileContent
import app.util.ListComparator

/**
 * Kind 0 receives the refreshed file list, any other kind receives the result of a deletion.
 */
class ListRefreshCallback(val state: OutputFileState, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val p1 = p1 as ArrayList<OutputFileConfigModel>?
                val state = state
                val refreshState = state.refreshState
                val items = state.items
                if (p1 != null) {
                    // The sorting flag picks which of two comparators orders the list, and a list
                    // of zero or one model is left as it is.
                    if (state.sortingEnabled) {
                        if (p1.size > 1) {
                            p1.sortWith(ListComparator(23))
                        }
                    } else {
                        if (p1.size > 1) {
                            p1.sortWith(ListComparator(24))
                        }
                    }

                    val size = p1.size
                    val list1 = ArrayList<OutputFileContent>(size)
                    for (f in p1) {
                        list1.add(
                            OutputFileContent(
                                com.bumptech.glide.d_2.b(false),
                                f
                            )
                        )
                    }
                    val list2 = list1.toCollection(ArrayList())
                    items.clear()
                    items.addAll(list2)
                    // The states are set only after items holds the new rows, so observers see the
                    // filled list: for example, an empty list gives NEED_REFRESH with isEmpty
                    // true.
                    refreshState.setValue(RefreshState.NEED_REFRESH)
                    state.isEmpty.setValue(items.isEmpty())
                } else {
                    // A null list means nothing was loaded, so the rows are dropped and isEmpty is
                    // left as it was.
                    refreshState.setValue(RefreshState.NONE)
                    items.clear()
                }
            }

            else -> {
                val p1 = p1 as Boolean
                val result = state
                // refresh() resets deleteResult to NONE, so the outcome has to be set after it, or
                // the reset would overwrite it.
                result.refresh()
                val deleteResult = result.deleteResult
                if (!p1) {
                    deleteResult.setValue(DeleteResult.FAILED)
                } else {
                    deleteResult.setValue(DeleteResult.SUCCESS)
                }
            }
        }
    }
}
