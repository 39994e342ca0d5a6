package app.output

import app.model.DeleteResult
import app.model.RefreshState
import app.model2.OutputFileConfigModel
import org.junit.Assert.assertEquals
import org.junit.Test
import output.MediaPickerScreen

/**
 * The outputs list's state, with the four callbacks that MediaPickerScreen hands it. A plain JVM
 * test: its state writes, outside any composition, stay out of the Robolectric tests' Compose runtime.
 */
class OutputFileStateTest {
    private val stored = arrayListOf(output("a", 1), output("b", 3), output("c", 2))
    private var deletes = true

    @Suppress("UNCHECKED_CAST")
    private val state = MediaPickerScreen(
        { done -> (done as (List<OutputFileConfigModel>?) -> Unit)(ArrayList(stored)) },
        {},
        { files, done ->
            if (deletes) stored.removeAll((files as List<OutputFileConfigModel>).toSet())
            (done as (Boolean) -> Unit)(deletes)
        },
        {},
    ).outputFileState

    private fun output(name: String, dateAdded: Long) = OutputFileConfigModel(outputFileName = name, dateAdded = dateAdded)

    private fun names() = state.items.map { it.itemModel.outputFileName }

    @Test
    fun aDeleteReloadsTheListNewestFirst() {
        state.refresh()
        assertEquals(listOf("b", "c", "a"), names())

        // as the delete's confirmation does (OutputFileActions)
        state.deleteFile(arrayListOf(state.items[1].itemModel), ListRefreshCallback(state, 1))

        assertEquals(listOf("b", "a"), names())
        assertEquals(DeleteResult.SUCCESS, state.deleteResult.value)
        assertEquals(RefreshState.NEED_REFRESH, state.refreshState.value)
    }

    @Test
    fun aFailedDeleteIsReportedAndTheListStays() {
        deletes = false
        state.refresh()
        state.deleteFile(arrayListOf(state.items[0].itemModel), ListRefreshCallback(state, 1))

        assertEquals(listOf("b", "c", "a"), names())
        assertEquals(DeleteResult.FAILED, state.deleteResult.value)
    }
}
