package transform

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.canvas.MenuItems
import app.editor3.EditorActionHandler
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorResultConsumer
import app.fenberen.DragProcessModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.iPlayer.jni.JniWrapper
import com.draranor.video_editor.run.ComposeHostRule
import composer.StickerPanelComposer
import model.EditorFeature
import model.FeatureTimelineType
import model.FlipTypes
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransformSheetTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The page on the draft p1 (clips a and b), loaded, as RootComponent builds it. */
    private fun openPage(): StickerPanelComposer {
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        val page = StickerPanelComposer(
            {}, { _, _ -> }, {}, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        until { page.viewModel.playerState.value == LoadState.success }
        compose.runOnUiThread { EditorResultConsumer(page.viewModel, 1).invoke(LoadState.success) }
        return page
    }

    private fun StickerPanelComposer.track(type: FeatureTimelineType) = viewModel.stateManager.getProcess(type, "a")

    /**
     * The clip's Transform entry opens its sheet; each tool changes the clip in the project and the
     * player, undo takes the last back, and the saved draft opens with them.
     */
    @Test
    fun transformToolsChangeTheClipAndAreKept() {
        app.editor3.EditorViewModelTest().storeProject()
        val page = openPage()
        compose.runOnUiThread {
            // clip a's transform tracks, as a clip added to the project gets them
            page.viewModel.projectState.populateDefaultTracks(page.viewModel.getFileConfigs()[0])
            page.viewModel.saveState()
            page.viewModel.setSelectedFile(page.viewModel.getFileConfigs()[0])
            EditorActionHandler(MenuItems.middleButton(), page.viewModel, 1).invoke()
        }
        compose.waitForIdle()
        assertEquals(EditorFeature.TRANSFORM, page.viewModel.editorFeatureViewType.value)
        for (tool in TransformSheet.TOOLS + TransformSheet.TOOLS[3]) compose.onNodeWithText(tool).performClick()
        compose.runOnUiThread { EditorActionHandler(MenuItems.undo(), page.viewModel, 0).invoke() }
        assertEquals(90f, (page.track(FeatureTimelineType.ROTATION) as RotateProcessModel).rotate)
        assertEquals(FlipTypes.HORIZONTAL, (page.track(FeatureTimelineType.FLIP) as FlipProcessModel).frameFlip)
        // the offset follows the player view's size, which may have moved a little
        assertEquals(20f, (page.track(FeatureTimelineType.POSITION) as DragProcessModel).frameCoordinateY, 0.01f)
        assertEquals(1.25f, (page.track(FeatureTimelineType.SCALE) as ScaleProcessModel).scale)
        val player = JniWrapper()
        until { player.getFrameTransform("a").drop(2) == listOf(90f, 1.25f, 1f) }
        assertEquals(listOf(90f, 1.25f, 1f), player.getFrameTransform("a").drop(2))
        page.viewModel.saveDraft()
        val reopened = EditorViewModel(
            {}, { _, _ -> }, {}, null, null, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, EditorHost(compose.activity.applicationContext)
        )
        until { reopened.playerState.value == LoadState.success }
        assertEquals(1.25f, (reopened.stateManager.getProcess(FeatureTimelineType.SCALE, "a") as ScaleProcessModel).scale)
        assertEquals(90f, (reopened.stateManager.getProcess(FeatureTimelineType.ROTATION, "a") as RotateProcessModel).rotate)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}
