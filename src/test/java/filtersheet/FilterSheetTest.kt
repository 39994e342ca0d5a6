/*
 * Drives the filter sheet against served assets on a stored two-clip draft. It builds an
 * EditorViewModel, waits for its player to load, selects the first clip, then renders the sheet
 * and taps a filter. The filter must land in the project config as one FilterDraftModel with its
 * file on disk. A strength change and an undo are then made on the UI thread, and the filter is
 * read back after each.
 */
package filtersheet

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.draft2.FilterDraftModel
import app.editor3.EditorViewModel
import app.filter.FilterListContent
import app.slider.defaults.MediaFileManager
import assetserver.ServedAssets
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import app.editor3.EditorHost
import model.EditorFeature
import model.LoadState
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter tool: the server's filter groups show, a filter tapped is downloaded and goes onto the selected clip, its strength changes, undo takes the change back. */
@RunWith(RobolectricTestRunner::class)
class FilterSheetTest : ServedAssets() {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    @Test
    fun aFilterTappedGoesOntoTheClipAndUndoTakesItsStrengthBack() {
        // the draft p1 of clips a (4 s) and b (2.5 s)
        app.editor3.EditorViewModelTest().storeProject()
        // The same constructor arguments the other editor tests use, opening project p1 stored
        // just above.
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(context))
        val end = System.currentTimeMillis() + 10_000
        // Robolectric's main looper runs posted work only when idled, so it is pumped every 5 ms
        // until the player reports success or 10 s pass.
        while (editor.playerState.value != LoadState.success && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // Selecting clip a first is what gives the filter its scope, asserted later as fileID "a".
        compose.runOnUiThread { editor.setSelectedFile(editor.getFileConfigs()[0]) }
        val sheet = FilterSheetContent.of(editor)
        compose.setContent { sheet.Show() }

        // The filter names arrive from the server, so the test waits up to 20 s for "warm" to
        // appear before asserting the groups.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("warm").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("basic", "mono"), sheet.viewModel.groupNames.toList())
        compose.onNodeWithText("warm").performClick()
        // single() throws unless exactly one adjustment is in the list, so each call also proves
        // no second filter was added.
        fun filter() = (editor.projectState.config as VisualConfigModel).getFilterAdjustList().single() as FilterDraftModel
        // its file is downloaded first, to where the player sync reads it (ProcessingCoroutine)
        UserInput.until(10) { (editor.projectState.config as VisualConfigModel).getFilterAdjustList().isNotEmpty() }
        // The filter's file must exist under the app files root joined with its folder and file
        // path.
        assertEquals(true, java.io.File(MediaFileManager.appFilesRoot(filter().folderPath), filter().filePath).isFile)
        // Invoking the list content with 0.3f sets the new strength for the filter, on the UI
        // thread like a slider change.
        compose.runOnUiThread { FilterListContent(sheet, 2)(0.3f) }
        compose.waitForIdle()
        // The filter id is the asset's URL, and the strength reads 0.3 after the change.
        assertEquals(listOf("https://cdn.example/files/filters/published/basic/warm.png", "a", 0.3f), listOf(filter().filterModel.id, filter().scopeModel.fileID, filter().filterIntensity))
        compose.runOnUiThread { editor.undo() }
        compose.waitForIdle()
        // Undo brings back 0.5, the strength the filter had before the change.
        assertEquals(0.5f, filter().filterIntensity)
    }
}
