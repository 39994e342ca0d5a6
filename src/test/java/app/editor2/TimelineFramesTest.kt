package app.editor2

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.run.ComposeHostRule
import composer.StickerPanelComposer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class TimelineFramesTest {

    @get:Rule(order = 0)
    val hostActivity = ComposeHostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The clips' frames, taken by the editor's view model, reach the timeline's cells in project time. */
    @Test
    fun theClipsFramesShowOnTheTimeline() {
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        // the draft p1 of clips a (4 s) and b (2.5 s), each file a frame a second
        app.editor3.EditorViewModelTest().storeProject()
        for ((id, seconds) in listOf("a" to 4, "b" to 3)) {
            ShadowMediaMetadataRetriever.addMetadata("/sdcard/$id.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
            repeat(seconds) { ShadowMediaMetadataRetriever.addFrame("/sdcard/$id.mp4", it * 1_000_000L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) }
        }
        val page = StickerPanelComposer(
            {}, { _, _ -> }, {}, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        val end = System.currentTimeMillis() + 5_000
        while (compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() &&
            System.currentTimeMillis() < end) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // a's frames at 0-3 s, then b's from its start
        assertEquals(listOf(0L, 1_000_000L, 2_000_000L, 3_000_000L, 4_000_000L), page.viewModel.frameCache.frames.keys.take(5))
        assertTrue(compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}
