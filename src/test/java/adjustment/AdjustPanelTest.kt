package adjustment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.draft2.AdjustmentDraftModel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import assetserver.ServedAssets
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import androidx.compose.runtime.mutableStateOf
import sheet.ToolSheet
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adjust tool: its brightness and contrast sliders go onto the selected clip's adjustment, undo takes the last change back, cancel the rest; its HSL panel's sliders edit a band of it. */
@RunWith(RobolectricTestRunner::class)
class AdjustPanelTest : ServedAssets() {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private lateinit var editor: EditorViewModel
    private val sliders get() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
    private fun adjustments() = (editor.projectState.config as VisualConfigModel).getFilterAdjustList()
    private fun adjust() = adjustments().single() as AdjustmentDraftModel

    private fun openEditor() {
        app.editor3.EditorViewModelTest().storeProject()
        editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(context))
        UserInput.until(10) { editor.playerState.value == LoadState.success }
    }

    /** The adjust panel of the draft p1 (clips a, 4 s, and b, 2.5 s) with clip a selected, shown as the tool's sheet shows it. */
    private fun openPanel() {
        openEditor()
        compose.runOnUiThread { editor.setSelectedFile(editor.getFileConfigs()[0]) }
        val panel = AdjustmentViewModel.panel(editor)
        compose.setContent { (panel.primary as AdjustmentViewModel).Show(panel) }
    }

    @Test
    fun brightnessAndContrastGoOntoTheClipAndUndoTakesTheLastBack() {
        openPanel()
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(-30f) }
        compose.waitForIdle()
        assertEquals(listOf(20f, -30f, "a"), listOf(adjust().brightness.value, adjust().contrast.value, adjust().scopeModel.fileID))
        compose.runOnUiThread { editor.undo() }
        compose.waitForIdle()
        assertEquals(20f to 50f, adjust().brightness.value to adjust().contrast.value)
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(0, adjustments().size)
    }

    @Test
    fun anHslBandsHueGoesOntoTheClipAndDoneGoesBack() {
        openPanel()
        compose.onNodeWithText("HSL").performClick()
        compose.waitForIdle()
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        compose.waitForIdle()
        assertEquals(40f, adjust().hslModel.value.hsl[0].hue.floatValue, 1f)
        assertEquals(listOf(0f, "a"), listOf(adjust().hslModel.value.hsl[1].hue.floatValue, adjust().scopeModel.fileID))
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Brightness").assertExists()
    }

    @Test
    fun theToolsSheetIsKeptWhileAPlayerUpdateTakesTheFeatureScreenAway() {
        // no clip selected: each new panel would add another project-wide adjustment
        openEditor()
        compose.runOnUiThread { editor.switchFeature(EditorFeature.ADJUST) }
        val shown = mutableStateOf(true)
        compose.setContent { if (shown.value) ToolSheet({}, editor).Show() }
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        // EditorContext.Content kind 23 composes nothing while the player loads
        compose.runOnUiThread { shown.value = false }
        compose.waitForIdle()
        compose.runOnUiThread { shown.value = true }
        sliders[1].performSemanticsAction(SemanticsActions.SetProgress) { it(-30f) }
        compose.waitForIdle()
        assertEquals(20f to -30f, adjust().brightness.value to adjust().contrast.value)
    }
}
