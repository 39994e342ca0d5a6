package editor.transition

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core2.EditorContext
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import assetserver.ServedAssets
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.UserInput
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transition.TransitionType

/** The transition panel between two clips: the server's transitions listed, one picked, Done keeps it on the first clip, the saved draft too. */
@RunWith(RobolectricTestRunner::class)
class TransitionPanelTest : ServedAssets() {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private fun open() = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1"), EditorFeature.ALL, false, null, EditorHost(context))
        .also { editor -> UserInput.until(10) { editor.playerState.value == LoadState.success } }

    @Test
    fun aPickedTransitionIsKeptByDoneAndInTheDraft() {
        // the draft p1 of clips a (4 s) and b (2.5 s), the panel opened as a tap on the marker between them opens it
        app.editor3.EditorViewModelTest().storeProject()
        val editor = open()
        compose.runOnUiThread {
            editor.transitionClips = editor.getFileConfigs()[0] to editor.getFileConfigs()[1]
            editor.setCurrentTool(EditorFeature.TRANSITION)
        }
        val screen = EditorContext(23, false).also { it.subject = editor }
        compose.setContent { screen.renderTimelineRange(EditorFeature.TRANSITION) }

        // fade, slideleft, wipeleft
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("GIF").fetchSemanticsNodes().size == 3 }
        compose.onAllNodesWithContentDescription("GIF")[2].performClick()
        compose.onNodeWithText("Regular small").performClick()
        compose.waitForIdle()
        assertEquals(EditorFeature.ALL, editor.editorFeatureViewType.value)
        assertEquals(TransitionType.WIPE_LEFT, editor.getFileConfigs()[0].transitionProcessModel.transitionType)
        compose.runOnUiThread { editor.saveDraft() }
        assertEquals(TransitionType.WIPE_LEFT, open().getFileConfigs()[0].transitionProcessModel.transitionType)
    }
}
