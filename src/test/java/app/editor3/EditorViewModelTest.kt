package app.editor3

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.draft.DraftHolder
import app.model2.FileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import jsonutil.JsonProvider
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorViewModelTest {

    /** Taken while the test runs: the frames' work on IO may still ask for it after the test's end. */
    private val appContext: Context = ApplicationProvider.getApplicationContext()

    private val host = EditorHost(appContext)

    private fun clip(id: String, start: Long, duration: Long) =
        FileConfigModel(fileUri = "/sdcard/$id.mp4", uuid = id, duration = duration, startTime = start, endTime = start + duration)

    @Before
    fun storeProject() {
        JniWrapper()
        app.slider.defaults.MediaFileManager.sharedPreferences = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)
        val config = VisualConfigModel()
        config.setFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L), clip("b", 4_000_001L, 2_500_000L)))
        config.setOriginalRatio(16f, 9f)
        config.setPlayerViewDimension(1080, 1920)
        val meta = DraftCardModel(projectId = "p1", projectTitle = "Trip")
        DraftHolder.draftWrapper.saveConfigState(
            "p1", "Trip",
            JsonProvider.get().encodeToString(DraftCardModel.serializer(), meta),
            JsonProvider.get().encodeToString(VisualConfigModel.serializer(), config)
        )
    }

    /**
     * The work an edit posts to the main thread runs before the test ends: Robolectric drops what is
     * still queued, which would leave Compose's main dispatcher waiting in later tests.
     */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until the draft has loaded as the screen sees it (the player's load state). */
    private fun loaded(editor: EditorViewModel) {
        val end = System.currentTimeMillis() + 5_000
        while (editor.playerState.value != LoadState.success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(LoadState.success, editor.playerState.value)
    }

    private fun openEditor() = EditorViewModel(
        {}, { _, _ -> }, {}, null, null, { false },
        DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, host
    ).also { loaded(it) }

    /** An opened draft's clips are the project, and its duration is theirs together. */
    @Test
    fun projectDurationIsTheClipsTogether() {
        val editor = openEditor()
        assertEquals(listOf("a", "b"), editor.getFileConfigs().map { it.uuid })
        assertEquals(6_500_000L, editor.refreshProjectDuration())
    }

    /** While playing, the player's time moves the playhead on; pause stops it there. */
    @Test
    fun playAdvancesTheTimeUntilPaused() {
        val editor = openEditor()
        editor.togglePlayback()
        val end = System.currentTimeMillis() + 3_000
        while (editor.playheadPosition.value < 200_000L && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, editor.playheadPosition.value in 200_000L..6_500_000L)
        editor.togglePlayback()
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idle()
        val paused = editor.playheadPosition.value
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(paused, editor.playheadPosition.value)
    }

    /** When the project gets shorter than the playhead, the playhead moves to its end. */
    @Test
    fun playheadStaysInsideAShorterProject() {
        val editor = openEditor()
        editor.refreshProjectDuration()
        editor.setPlayhead(6_000_000L)
        editor.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        editor.refreshProjectDuration()
        assertEquals(4_000_000L, editor.playhead)
    }

    /** A saved draft opens with its edits, and its card shows the new duration. */
    @Test
    fun savedDraftReadsBack() {
        val editor = openEditor()
        editor.projectState.updateFileConfigList(arrayListOf(clip("b", 0L, 2_500_000L)))
        editor.refreshProjectDuration()
        editor.saveDraft()
        val reopened = openEditor()
        assertEquals(listOf("b"), reopened.getFileConfigs().map { it.uuid })
        val card = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), DraftHolder.draftWrapper.getMetaData("p1")!!)
        assertEquals("00:00:02", card.projectDuration)
    }

    /** With one snapshot there is nothing to undo; after an edit, undo brings back the clips before it. */
    @Test
    fun undoBringsBackTheClipListBeforeAnEdit() {
        val editor = openEditor()
        editor.projectState.pushState()
        editor.undo()
        assertEquals(listOf("a", "b"), editor.getFileConfigs().map { it.uuid })
        editor.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        editor.saveState()
        assertEquals(true, editor.canUndo.value)
        editor.undo()
        assertEquals(listOf("a", "b"), editor.getFileConfigs().map { it.uuid })
        assertEquals(6_500_000L, editor.projectDurationMs)
    }

    /** Each recorded edit is in the draft store's autosave, which RootComponent.recoverDraft restores. */
    @Test
    fun anEditIsKeptForCrashRecovery() {
        val editor = openEditor()
        editor.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        editor.saveState()
        val store = DraftHolder.draftWrapper
        val card = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), store.fetchCrashData()!!)
        assertEquals("p1", card.projectId)
        val config = JsonProvider.get().decodeFromString(VisualConfigModel.serializer(), store.getConfig("tempConfig")!!)
        assertEquals(listOf("a"), config.getFileConfigList().map { it.uuid })
    }

    /** A new draft of picked videos opens with them as clips, in order and end to end. */
    @Test
    fun pickedVideosBecomeTheClips() {
        fun video(id: String, duration: Long) =
            VideoFileModel(id, id, "/sdcard/$id.mp4", null, 0L, VideoMetaData(duration = duration, dimension = Pair(1920, 1080)), null)
        val draft = DraftCardModel(projectTitle = "New", videoFileModelList = arrayListOf(video("x", 3_000_000L), video("y", 2_000_000L)))
        val editor = EditorViewModel(
            {}, { _, _ -> }, {}, null, null, { false }, draft, EditorFeature.ALL, false, null, host
        ).also { loaded(it) }
        assertEquals(listOf("x", "y"), editor.getFileConfigs().map { it.uuid })
        assertEquals(3_000_001L, editor.getFileConfigs()[1].startTime)
        assertEquals(5_000_000L, editor.refreshProjectDuration())
    }

    /** Back saves the draft, with its edits, and closes the editor (the screen's exit to home) leaving no autosave, even when the player's area is laid out again (home would offer a crash recovery). */
    @Test
    fun backSavesTheDraftAndCloses() {
        var closed = false
        val editor = EditorViewModel(
            {}, { _, _ -> }, { closed = true }, null, null, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, host
        ).also { loaded(it) }
        editor.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        editor.saveState()
        editor.onButtonItemClicked(app.canvas.MenuItems.back())
        val end = System.currentTimeMillis() + 5_000
        while (!closed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(true, closed)
        editor.onPlayerViewSizeChanged(1080, 1500)
        assertEquals(true, DraftHolder.draftWrapper.fetchCrashData().isNullOrEmpty())
        // the menu's click lock lets go after 250 ms (it is shared by the next test's clicks)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val card = JsonProvider.get().decodeFromString(DraftCardModel.serializer(), DraftHolder.draftWrapper.getMetaData("p1")!!)
        assertEquals("00:00:04", card.projectDuration)
    }

    /** The menu's undo and redo move an edit back and forth; a new edit clears what redo held. */
    @Test
    fun menuUndoAndRedo() {
        val editor = openEditor()
        fun tap(item: app.filter.FilterAction) {
            editor.onButtonItemClicked(item)
            // the menu's click lock lets go after 250 ms
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        }
        editor.projectState.updateFileConfigList(arrayListOf(clip("a", 0L, 4_000_000L)))
        editor.saveState()
        tap(app.canvas.MenuItems.undo())
        assertEquals(listOf("a", "b"), editor.getFileConfigs().map { it.uuid })
        tap(app.canvas.MenuItems.redo())
        assertEquals(listOf("a"), editor.getFileConfigs().map { it.uuid })
        tap(app.canvas.MenuItems.undo())
        editor.projectState.updateFileConfigList(arrayListOf(clip("b", 0L, 2_500_000L)))
        editor.saveState()
        assertEquals(0, editor.projectState.redoStack.size)
    }

    /** The effect picker, opened with no feature picked, lists a category's effects over the 3 s after the playhead, then the default. */
    @Test
    fun effectPickerListsACategoryOverThePickerRange() {
        val editor = openEditor()
        val picker = app.effects.editor.EffectSelectorViewModel(arrayListOf(), editor, presets.EffectPresets.none, {}, {})
        picker.pendingItems = arrayListOf(catalog.EffectCategory("basic", arrayListOf(catalog.EffectOption("none", "fx/none.png"))))
        picker.refreshItemsFor("basic")
        val first = picker.timelineItems.value[0]
        assertEquals(listOf("basic", "fx/none.png", 0L, 3_000_000L, "Effects  none"),
            listOf(first.categoryName, first.thumbnailUrl, first.startTime, first.endTime, first.key))
        assertEquals(picker.defaultItem, picker.timelineItems.value.last())
    }
}
