package adjustment

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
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

/** The adjust tool: its brightness and contrast sliders go onto the selected clip's adjustment, undo takes the last change back, cancel the rest; its HSL panel's sliders edit a band of it, its curve panel the tone curve. */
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


    /** The system back on the adjust panel does what its Cancel does: the adjustments go back and the tool closes. */
    @Test
    fun systemBackCancelsTheAdjustmentsAndClosesTheTool() {
        openPanel()
        compose.runOnUiThread { editor.switchFeature(EditorFeature.ADJUST) }
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        compose.waitForIdle()
        assertEquals(1, adjustments().size)
        // createComposeRule() is an AndroidComposeTestRule on its ComponentActivity
        compose.runOnUiThread { (compose as AndroidComposeTestRule<*, *>).activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(0, adjustments().size)
        assertEquals(EditorFeature.ALL, editor.editorFeatureViewType.value)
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
    fun aTappedCurvePointDraggedUpGoesOntoTheClipAsOneStepAndIsKept() {
        openPanel()
        compose.onNodeWithText("Curve").performClick()
        compose.waitForIdle()
        // The point editor fills the panel under Done; its curve runs 100 px in from the left and up from the bottom, to 60 px and 20 px short of the right and top.
        val top = compose.onNodeWithText("Done").fetchSemanticsNode().boundsInRoot.bottom
        val middle = { width: Int, height: Int -> Offset(100f + (width - 160) / 2f, height - 100f - (height - top - 120) / 2f) }
        compose.onRoot().performTouchInput { click(middle(width, height)) }
        compose.waitForIdle()
        fun curve() = adjust().toneCurveModel.value
        assertEquals(listOf(0f, 127f, 255f), curve().rgbCurvex)
        compose.onRoot().performTouchInput { down(middle(width, height)); moveBy(Offset(0f, -20f)); moveBy(Offset(0f, -20f)); up() }
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertEquals(listOf(0f, 127f, 255f), curve().rgbCurvex)
        assertEquals(true, curve().rgbCurvey[1] > 140f)
        editor.saveDraft()
        val kept = EditorHost(context).open(DraftCardModel(projectId = "p1")).projectState.config as VisualConfigModel
        assertEquals(curve(), (kept.getFilterAdjustList().single() as AdjustmentDraftModel).toneCurveModel.value)
        // The whole edit was one step: undo takes the clip's adjustment back off.
        compose.runOnUiThread { editor.undo() }
        assertEquals(0, adjustments().size)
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
