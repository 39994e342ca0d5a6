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

    private val editor = EditorHost(ApplicationProvider.getApplicationContext()).openNew("a" to 2_000_000L, "b" to 3_000_000L)

    /** The player's first layout records the new project's first snapshot, as on the screen. */
    init {
        // A click guard that an earlier test left taken (its 250 ms release dropped with that test's looper) would ignore the taps
        clicks.ClickGuard.locked = false
        editor.resizePlayer(1080, 1920)
        MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app", Context.MODE_PRIVATE)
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

    /** Crop opens the selected clip's crop view. */
    @Test
    fun cropOpensTheCropView() {
        editor.setSelectedFile(editor.getFileConfigs()[0])
        tap(MenuItems.crop().title)
        assertEquals(model.EditorFeature.CROP, editor.editorFeatureViewType.value)
    }
}
