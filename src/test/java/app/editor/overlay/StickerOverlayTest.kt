package app.editor.overlay

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.draft2.StickerDraftModel
import app.editor3.EditorHost
import assetserver.ServedAssets
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.sdl.SDLActivity
import com.draranor.video_editor.run.ComposeHostRule
import data.AppDefaults
import model.EditorFeature
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerOverlayTest : ServedAssets() {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /** The Sticker tool lists the stand-in's stickers; each tapped one is downloaded and added as an overlay, and one tapped again is not fetched again (the server is gone by then). */
    @Test
    fun tappedStickersAreAddedAndDownloadedOnce() {
        AppDefaults.sharedState = app.core2.EditorContext(Robolectric.buildActivity(SDLActivity::class.java).get())
        val editor = EditorHost(context).openNew("t1" to 2_000_000L, "t2" to 2_000_000L)
        val overlays = (editor.projectState.config as VisualConfigModel).getOverlayList()
        val panel = WatermarkPanel(EditorFeature.STICKER, editor, { editor.getTimelineSnapshot() }, { overlays }, { 1f }, { editor.getPlayhead() })
        compose.setContent { panel.renderContent(0, f0.r_2.of(currentComposer)) }
        fun tap(id: String, count: Int) {
            compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(id).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(id).performClick()
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); overlays.size == count }
        }
        tap("2", 1)
        tap("3", 2)
        System.setProperty("app.server", "http://127.0.0.1:1/")
        tap("2", 3)
        assertEquals(listOf("2", "3", "2"), overlays.map { (it as StickerDraftModel).sticker.model })
    }
}
