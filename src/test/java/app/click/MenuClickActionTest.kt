package app.click

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.test.core.app.ApplicationProvider
import app.canvas.MenuItems
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.media.StickerViewModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.transformList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuClickActionTest {

    private val editor = ApplicationProvider.getApplicationContext<Context>().let { context ->
        MediaFileManager.sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        EditorHost(context).openNew("a" to 2_000_000L, "b" to 3_000_000L)
    }

    /** The player's first layout records the new project's first snapshot, as on the screen. */
    init {
        // A click guard that an earlier test left taken (its 250 ms release dropped with that test's looper) would ignore the taps
        clicks.ClickGuard.locked = false
        editor.resizePlayer(1080, 1920)
    }

    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps [title] in the selected clip's edit menu (as the screen builds it), or [item] in the top bar; the click locks let go after 250 ms. */
    private fun tap(title: String? = null, item: FilterAction? = null) {
        if (title != null) {
            val menu = StickerViewModel({ editor.getFileConfigs() }, { arrayListOf<Any>() }, editor, editor.selectedFile, {})
            menu.onButtonClick((menu.pendingItems as SnapshotStateList<FilterAction>).first { it.title == title })
        } else {
            editor.onButtonItemClicked(item!!)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun ids(editor: EditorViewModel) = editor.getFileConfigs().map { it.uuid }

    /** Delete takes the selected clip and its tracks out and clears the selection; undo brings it back, and a further undo (nothing left) changes nothing. */
    @Test
    fun deleteAndUndo() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.deleteAction().title)
        assertEquals(listOf("b"), ids(editor))
        assertEquals(0, editor.projectState.visualConfig.transformList.count { it.source.fileID == "a" })
        assertEquals(listOf(false, 3_000_000L), listOf(editor.hasSelectedFile(), editor.projectDurationMs))
        tap(item = MenuItems.undo())
        assertEquals(listOf("a", "b"), ids(editor))
        assertEquals(5, editor.projectState.visualConfig.transformList.count { it.source.fileID == "a" })
        tap(item = MenuItems.undo())
        assertEquals(listOf("a", "b"), ids(editor))
    }

    /** Duplicate puts a copy with its own id and tracks right after the clip; undo and redo take it out and back. */
    @Test
    fun duplicateUndoRedo() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.duplicate().title)
        val copy = ids(editor)[1]
        assertEquals(listOf("a", copy, "b"), ids(editor))
        assertEquals(5, editor.projectState.visualConfig.transformList.count { it.source.fileID == copy })
        assertEquals(7_000_000L, editor.projectDurationMs)
        tap(item = MenuItems.undo())
        assertEquals(listOf("a", "b"), ids(editor))
        tap(item = MenuItems.redo())
        assertEquals(listOf("a", copy, "b"), ids(editor))
    }

    /** A duplicate's speed is its own: setting it leaves the original clip as it was. */
    @Test
    fun speedOnADuplicateLeavesTheOriginal() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.duplicate().title)
        editor.setSelectedFile(editor.getFileConfigs()[1])
        editor.applySpeed(2f)
        val (original, copy) = editor.getFileConfigs()
        assertEquals(listOf(1f, 2f), listOf(original.speedProcessModel.normalSpeed, copy.speedProcessModel.normalSpeed))
    }

    /** Split at the playhead inside the first clip: two clips that together play it (the second reads its file from there on, with its own tracks), the project as long; one undo takes it back; at the clip's very start nothing changes. */
    @Test
    fun splitAtThePlayheadAndUndo() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        editor.playheadPosition.value = 0L
        tap(MenuItems.primaryButton().title)
        assertEquals(listOf("a", "b"), ids(editor))
        editor.playheadPosition.value = 500_000L
        tap(MenuItems.primaryButton().title)
        val (first, second) = editor.getFileConfigs()
        assertEquals(listOf("a", second.uuid, "b"), ids(editor))
        assertEquals(listOf(0L, 500_000L, 500_001L, 2_000_001L, 500_000L), listOf(first.startTime, first.endTime, second.startTime, second.endTime, second.seekTime))
        assertEquals(5, editor.projectState.visualConfig.transformList.count { it.source.fileID == second.uuid })
        assertEquals(5_000_000L, editor.projectDurationMs)
        tap(item = MenuItems.undo())
        assertEquals(listOf("a", "b"), ids(editor))
    }

    /** Voiceover opens the audio editor's recorder. */
    @Test
    fun voiceoverOpensTheRecorder() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.firstFixedButton.title)
        assertEquals(model.EditorFeature.AUDIO_RECORD, editor.editorFeatureViewType.value)
    }

    /** Crop opens the selected clip's crop view. */
    @Test
    fun cropOpensTheCropView() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.crop().title)
        assertEquals(model.EditorFeature.CROP, editor.editorFeatureViewType.value)
    }
}
