package app.editor.overlay

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.geometry.Offset
import com.draranor.editor.data.models.DraftCardModel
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

    private val host by lazy { EditorHost(context) }
    private val editor by lazy {
        AppDefaults.sharedState = app.core2.EditorContext(Robolectric.buildActivity(SDLActivity::class.java).get())
        host.openNew("t1" to 2_000_000L, "t2" to 2_000_000L)
    }
    private val overlays by lazy { (editor.projectState.config as VisualConfigModel).getOverlayList() }
    /** The Sticker tool's panel over the editor, as renderFeatureOptions builds it. */
    private val panel by lazy {
        WatermarkPanel(EditorFeature.STICKER, editor, { editor.getTimelineSnapshot() }, { overlays }, { 1f }, { editor.getPlayhead() })
            .also { compose.setContent { it.renderContent(0, f0.r_2.of(currentComposer)) } }
    }

    /** A tap on the grid's sticker [id], then the wait until the project holds [count] overlays. */
    private fun tap(id: String, count: Int) {
        panel
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(id).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(id).performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); overlays.size == count }
    }

    /** The Sticker tool lists the stand-in's stickers; each tapped one is downloaded and added as an overlay, and one tapped again is not fetched again (the server is gone by then). */
    @Test
    fun tappedStickersAreAddedAndDownloadedOnce() {
        tap("2", 1)
        tap("3", 2)
        System.setProperty("app.server", "http://127.0.0.1:1/")
        tap("2", 3)
        assertEquals(listOf("2", "3", "2"), overlays.map { (it as StickerDraftModel).sticker.model })
    }

    /** A sticker added a second before the project's end is not cut to it: it keeps its four seconds and the project's length follows its end. */
    @Test
    fun aStickerPastTheEndLengthensTheProject() {
        editor.seekTo(3_000_000L)
        tap("2", 1)
        val sticker = overlays[0]
        assertEquals(true, sticker.startTime >= 3_000_000L)
        assertEquals(listOf(4_000_000L, sticker.endTime), listOf(sticker.endTime - sticker.startTime, editor.refreshProjectDuration()))
    }

    /** Two stickers: a press on the preview past their first second selects the one under it (within its image's size, off its centre), a drag moves it, and a saved draft keeps both where they are. */
    @Test
    fun eachStickerIsSelectedByAPressAndKept() {
        tap("2", 1)
        tap("3", 2)
        DisposableEffectLambda(kotlinx.coroutines.MainScope(), panel, 1)(androidx.compose.runtime.DisposableEffectScope())
        val (first, second) = overlays.map { it as StickerDraftModel }
        editor.seekTo(1_500_000L)
        editor.onCanvasTransform(Offset(2000f, 0f), 1f)
        shadowOf(Looper.getMainLooper()).idle()
        fun press(x: Float) { editor.onCanvasPress(Offset(x, 0f), 0f to 0f); shadowOf(Looper.getMainLooper()).idle() }
        press(3f)
        assertEquals(first.uuid, editor.selectedOverlay.value.overlayId)
        press(2000f)
        assertEquals(second.uuid, editor.selectedOverlay.value.overlayId)
        editor.saveDraft()
        val reopened = host.open(DraftCardModel(projectId = app.draft.DraftHolder.draftWrapper.getDataForLazyColumnList()!!.last(), projectTitle = "New"))
        assertEquals(listOf("2" to (0 to 0), "3" to (2000 to 0)), (reopened.projectState.config as VisualConfigModel).getOverlayList()
            .map { (it as StickerDraftModel).sticker.model to it.offset.value })
    }
}
