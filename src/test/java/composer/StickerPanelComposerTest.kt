package composer

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import app.draft.DraftHolder
import app.model2.FileConfigModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.run.ComposeHostRule
import jsonutil.JsonProvider
import model.LoadState
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import model.WatermarkPosition
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasStateDescription
import androidx.compose.ui.test.performSemanticsAction
import model.EditorFeature
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import app.canvas.MenuItems
import app.export3.CodeRate
import app.export3.FrameRate
import app.export3.Resolution
import app.editor3.EditorActionHandler
import app.editor3.EditorResultConsumer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.fenberen.DragProcessModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import com.draranor.iPlayer.jni.JniWrapper
import model.FeatureTimelineType
import model.FlipTypes
import transform.TransformSheet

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

    /** The page on the draft p1 (clips a 4 s and b 2.5 s), composed as RootComponent builds it. */
    private fun openPage(): StickerPanelComposer {
        // free of an earlier test's click guard (its 250 ms release dropped with that test's looper)
        clicks.ClickGuard.locked = false
        MediaFileManager.sharedPreferences = compose.activity.getSharedPreferences("app", android.content.Context.MODE_PRIVATE)
        app.editor3.EditorViewModelTest().storeProject()
        val page = StickerPanelComposer(
            {}, { _, _ -> }, {}, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            { _, _, _, _ -> }, { _, _, _ -> }, { _, _, _ -> }, { false }, {}, {}, Any(), false, {}
        )
        compose.setContent { page.Display { } }
        return page
    }

    /** [openPage], once the player sync has reported the project loaded. */
    private fun loadedPage(): StickerPanelComposer = openPage().also { page ->
        until { page.viewModel.playerState.value == LoadState.success }
        compose.runOnUiThread { EditorResultConsumer(page.viewModel, 1).invoke(LoadState.success) }
    }

    /** A loaded page with clip a picked on the timeline (its tool INTERMEDIATE_EDIT): the clip's edit menu. */
    private fun clipMenuOfA(): StickerPanelComposer = loadedPage().also { page ->
        compose.runOnUiThread {
            page.viewModel.setSelectedFile(page.viewModel.getFileConfigs()[0])
            page.viewModel.setCurrentTool(EditorFeature.INTERMEDIATE_EDIT)
        }
        compose.waitForIdle()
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
        val page = loadedPage()
        compose.runOnUiThread {
            EditorActionHandler(MenuItems.filter, page.viewModel, 1).invoke()
        }
        compose.waitForIdle()
        compose.onNodeWithText("FILTER", useUnmergedTree = true).assertExists()
    }

    /** The sticker tool (the overlay timeline's panel) and the transition between two clips open their panels without failing. */
    @Test
    fun theStickerToolAndTheTransitionBetweenClipsOpen() {
        val page = loadedPage()
        compose.runOnUiThread { EditorActionHandler(MenuItems.addSticker, page.viewModel, 1).invoke() }
        compose.waitForIdle()
        assertEquals(EditorFeature.STICKER, page.viewModel.editorFeatureViewType.value)
        compose.runOnUiThread {
            val clips = page.viewModel.getFileConfigs()
            page.viewModel.transitionClips = Pair(clips[0], clips[1])
            page.viewModel.setCurrentTool(EditorFeature.TRANSITION)
        }
        compose.waitForIdle()
        assertEquals(EditorFeature.TRANSITION, page.viewModel.editorFeatureViewType.value)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A clip picked on the timeline (its tool INTERMEDIATE_EDIT) shows the clip's edit menu, whose back entry returns to the main tool menu. */
    @Test
    fun aClipsEditMenuBacksOutToTheMainToolMenu() {
        val page = clipMenuOfA()
        compose.onNodeWithText("Delete").assertHasClickAction()
        compose.onNodeWithText("back").performClick()
        compose.waitForIdle()
        assertEquals(EditorFeature.ALL, page.viewModel.editorFeatureViewType.value)
        compose.onNodeWithText("Filter", useUnmergedTree = true).assertExists()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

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

    /** Played to the project's end, the page pauses (the play icon comes back). */
    @Test
    fun playingToTheEndPausesThePage() {
        val page = openPage()
        until { page.viewModel.playerState.value == LoadState.success }
        compose.runOnUiThread { page.viewModel.seekTo(6_300_000L) }
        until { page.viewModel.playheadPosition.value == 6_300_000L }
        compose.runOnUiThread { page.viewModel.togglePlayback() }
        assertTrue(page.viewModel.isPlaybackActive.value)
        until { !page.viewModel.isPlaybackActive.value }
        assertEquals(false, page.viewModel.isPlaybackActive.value)
        assertEquals(page.viewModel.projectDuration.value, page.viewModel.playheadPosition.value)
    }

    /** A drag along the timeline seeks: the playhead moves on by the dragged width, and again on a second drag. */
    @Test
    fun draggingTheTimelineSeeks() {
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 0L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val page = openPage()
        val cells = { compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true) }
        until { page.viewModel.playerState.value == LoadState.success && cells().fetchSemanticsNodes().isNotEmpty() }
        val drag = { cells().onFirst().performTouchInput { down(center); moveBy(Offset(-40f, 0f)); moveBy(Offset(-40f, 0f)); up() } }
        drag()
        until { page.viewModel.playheadPosition.value > 0L }
        val first = page.viewModel.playheadPosition.value
        assertTrue(first in 1L until page.viewModel.projectDuration.value)
        drag()
        until { page.viewModel.playheadPosition.value > first }
        assertTrue(page.viewModel.playheadPosition.value > first)
        // the timeline's touch lock lets go after 250 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A seek (paused) moves the clip row under the fixed playhead: a second on, the first cell (a second of clip a) ends at the playhead. */
    @Test
    fun aSeekMovesTheClipRowUnderThePlayhead() {
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 0L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val page = openPage()
        val playhead = { compose.onRoot().fetchSemanticsNode().size.width / 2f }
        val cells = { compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInRoot } }
        until { page.viewModel.playerState.value == LoadState.success && cells().firstOrNull()?.left == playhead() }
        compose.runOnUiThread { page.viewModel.seekTo(1_000_000L) }
        until { cells()[0].right == playhead() }
        assertEquals(playhead(), cells()[0].right, 0.5f)
    }

    /** The clip row's y and the playhead's x on the page, where clip a (from time 0) starts. */
    private fun clipRow(): Offset {
        val cells = { compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true) }
        until { cells().fetchSemanticsNodes().isNotEmpty() }
        return Offset(compose.onRoot().fetchSemanticsNode().size.width / 2f, cells().onFirst().fetchSemanticsNode().boundsInRoot.center.y)
    }

    /** A tapped clip's start handle dragged in: the clip and the project get shorter; undo brings them back. */
    @Test
    fun trimmingAClipByItsHandleShortensTheProjectUntilUndo() {
        val page = openPage()
        until { page.viewModel.playerState.value == LoadState.success }
        val row = clipRow()
        compose.onRoot().performTouchInput { click(row + Offset(30f, 0f)) }
        until { page.viewModel.selectedFile.value.uuid == "a" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // from left of the start handle, past the touch slop onto it, then in towards the screen's right edge
        compose.onRoot().performTouchInput { down(row - Offset(30f, 0f)); repeat(6) { moveBy(Offset(28f, 0f)) }; up() }
        until { page.viewModel.canUndo.value }
        assertTrue(page.viewModel.getFileConfigs()[0].getTimelineDuration() < 4_000_000L)
        assertTrue(page.viewModel.projectDuration.value < 6_500_000L)
        compose.runOnUiThread { page.viewModel.undo() }
        assertEquals(4_000_000L, page.viewModel.getFileConfigs()[0].getTimelineDuration())
        assertEquals(6_500_000L, page.viewModel.projectDuration.value)
    }

    /** A tapped audio track's start handle dragged in: its start and its seek into the file move on together, its end stays. */
    @Test
    fun trimmingAnAudioTrackByItsStartHandleMovesItsStartAndSeek() {
        val page = openPage()
        until { page.viewModel.playerState.value == LoadState.success }
        val audio = page.viewModel.audioEditor.axisHelper as app.audio.AudioEditorState
        compose.runOnUiThread {
            audio.addFile(filemodels.AudioFileModel("s", "song", 1, "/tmp/song.mp3", "/tmp/song.mp3", 3_000_000))
            page.viewModel.setCurrentTool(EditorFeature.AUDIO)
        }
        compose.waitForIdle()
        val track = audio.tracks.single() as app.draft2.AudioFileDraftModel
        // the editor's window (the audio menu has its own); the audio row lies under the clip row, the track's start at the playhead
        val editor = { compose.onAllNodes(isRoot()).onFirst() }
        val cell = compose.onAllNodesWithContentDescription("timelineThumb", useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot
        val row = Offset(editor().fetchSemanticsNode().size.width / 2f, cell.center.y + 25f)
        editor().performTouchInput { click(row + Offset(30f, 0f)) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        editor().performTouchInput { down(row - Offset(30f, 0f)); repeat(6) { moveBy(Offset(28f, 0f)) }; up() }
        until { track.startTime > 0L }
        assertTrue(track.startTime > 0L)
        assertEquals(listOf(track.startTime, 3_000_000L), listOf(track.seekTime, track.endTime))
    }

    /** A clip held and dragged past the next one goes after it. */
    @Test
    fun holdingAndDraggingAClipReordersTheClips() {
        val page = openPage()
        until { page.viewModel.playerState.value == LoadState.success }
        val row = clipRow() + Offset(30f, 0f)
        compose.onRoot().performTouchInput { down(row) }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onRoot().performTouchInput { repeat(16) { moveBy(Offset(10f, 0f)) }; up() }
        until { page.viewModel.getFileConfigs().map { it.uuid } == listOf("b", "a") }
        assertEquals(listOf("b", "a"), page.viewModel.getFileConfigs().map { it.uuid })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    private fun StickerPanelComposer.track(type: FeatureTimelineType) = viewModel.stateManager.getProcess(type, "a")

    /**
     * The clip's Transform entry opens its sheet; each tool changes the clip in the project and the
     * player, undo takes the last back, and the saved draft opens with them.
     */
    @Test
    fun transformToolsChangeTheClipAndAreKept() {
        val page = loadedPage()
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

    /** The clip menu's Speed at 2x (its Normal panel's slider, then Confirm) halves clip a on the timeline and moves b up; undo takes it back. */
    @Test
    fun speedTwoHalvesTheClipsLengthUntilUndo() {
        val page = clipMenuOfA()
        compose.onNodeWithText("Speed").performClick()
        compose.onNodeWithText("Normal").performClick()
        compose.onNode(hasStateDescription("1.0")).performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        val (a, b) = page.viewModel.getFileConfigs()
        assertEquals(2f, a.speedProcessModel.normalSpeed)
        assertEquals(listOf(2_000_000L, 2_000_001L), listOf(a.endTime, b.startTime))
        assertEquals(EditorFeature.ALL, page.viewModel.editorFeatureViewType.value)
        compose.runOnUiThread { EditorActionHandler(MenuItems.undo(), page.viewModel, 0).invoke() }
        assertEquals(4_000_000L, page.viewModel.getFileConfigs()[0].endTime)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** The top bar's export opens the export settings; the picks (480p, 25 fps, Higher) are the export's once Export is tapped. */
    @Test
    fun theExportSettingsPicksGoToTheExport() {
        val page = loadedPage()
        compose.runOnUiThread { page.isExportDialogVisible.value = true }
        listOf("480", "25", "Higher", "Export").forEach { compose.onNodeWithText(it).performClick() }
        compose.waitForIdle()
        val settings = page.viewModel.exportMetaData
        assertEquals(listOf(Resolution.P480, FrameRate.FR25, CodeRate.HIGHER), listOf(settings.resolution, settings.frameRate, settings.codeRate))
        assertEquals(false, page.isExportDialogVisible.value)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** The export settings' watermark row opens the watermark sheet; its corner and Hidden are the export's, its back closes it and the row reads Hidden. */
    @Test
    fun theSheetsPicksAreTheExportsWatermark() {
        val page = openPage()
        compose.runOnUiThread { page.isExportDialogVisible.value = true }
        // the row's value (Visible) opens the sheet
        listOf("Visible", "Upper Left", "Hidden").forEach { compose.onNodeWithText(it).performClick() }
        val watermark = page.viewModel.exportMetaData.watermark
        assertEquals(WatermarkPosition.TOP_LEFT to false, watermark.watermarkPosition to watermark.shouldShowWatermark)
        compose.onNodeWithText("Position").assertExists()
        compose.onNodeWithText("Watermark:").assertExists()
        // the header's Watermark button is the sheet's back
        compose.onNode(hasText("Watermark") and hasClickAction()).performClick()
        compose.onNodeWithText("Position").assertDoesNotExist()
        // the settings' row shows the pick
        compose.onNodeWithText("Hidden").assertExists()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}
