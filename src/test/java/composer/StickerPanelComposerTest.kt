package composer

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.draft.DraftHolder
import app.model2.FileConfigModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.run.ComposeHostRule
import jsonutil.JsonProvider
import model.LoadState
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onNodeWithText
import app.canvas.MenuItems
import app.editor3.EditorActionHandler
import app.editor3.EditorResultConsumer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerPanelComposerTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun clip(id: String, start: Long, duration: Long) =
        FileConfigModel(fileUri = "/sdcard/$id.mp4", uuid = id, duration = duration, startTime = start, endTime = start + duration)

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The system back on the editor page saves the draft with its edits and goes home, as the toolbar's back does. */
    @Test
    fun systemBackSavesTheDraftAndGoesHome() {
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        // the draft p1 of clips a (4 s) and b (2.5 s)
        app.editor3.EditorViewModelTest().storeProject()
        var home = 0
        val page = StickerPanelComposer(
            {}, { _, _ -> }, { home++ }, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        until { page.viewModel.playerState.value == LoadState.success }
        page.viewModel.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        page.viewModel.saveState()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        until { home == 1 }
        assertEquals(1, home)
        val card = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), DraftHolder.draftWrapper.getMetaData("p1")!!)
        assertEquals("00:00:04", card.projectDuration)
        // the menu's click lock lets go after 250 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A tool of the tool menu (filter) opens its feature panel on the page once the player sync reports the project loaded. */
    @Test
    fun aMenuToolOpensItsPanelOnThePage() {
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        app.editor3.EditorViewModelTest().storeProject()
        val page = StickerPanelComposer(
            {}, { _, _ -> }, {}, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        until { page.viewModel.playerState.value == LoadState.success }
        compose.runOnUiThread {
            EditorResultConsumer(page.viewModel, 1).invoke(LoadState.success)
            EditorActionHandler(MenuItems.filter, page.viewModel, 1).invoke()
        }
        compose.waitForIdle()
        compose.onNodeWithText("FILTER", useUnmergedTree = true).assertExists()
    }
}
