package app.editor.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.player.PlayerHost
import com.draranor.editor.data.models.DraftCardModel
import app.fenberen.VolumeProcessModel
import app.slider.defaults.MediaFileManager
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.run.UserInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumePanelTest {

    private val appContext: Context = ApplicationProvider.getApplicationContext()

    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The editor on new clips with its playhead at 0. The player stand-in is the process's one: an earlier test may have left it
     * playing, and its time reaches the playhead (posted to the main looper), so it is paused first.
     */
    private fun openAtStart(vararg clips: Pair<String, Long>): EditorViewModel {
        PlayerHost.host.nativeLib.pause()
        MediaFileManager.sharedPreferences = appContext.getSharedPreferences("app", Context.MODE_PRIVATE)
        return EditorHost(appContext).openNew(*clips).also {
            shadowOf(Looper.getMainLooper()).idle()
            it.playheadPosition.value = 0L
        }
    }

    /** The volume panel (as the editor's volume view builds it) sets the clip at the playhead's volume; undo takes it back. */
    @Test
    fun sliderSetsTheClipsVolumeAndUndoTakesItBack() {
        val editor = openAtStart("a" to 4_000_000L, "b" to 2_500_000L)
        // the baseline snapshot the editor's first layout pushes
        editor.projectState.pushState()
        fun volumeOf(id: String) = (editor.projectState.config as VisualConfigModel).getVolumeList()
            .map { it as VolumeProcessModel }.single { it.scopeModel.fileID == id }.volume
        @Suppress("UNCHECKED_CAST")
        val panel = AnnotationLoader(editor, (editor.projectState.config as VisualConfigModel).getVolumeList() as ArrayList<Any?>)

        panel.setLevel(50f)

        assertEquals(50f, volumeOf("a"))
        assertEquals(100f, volumeOf("b"))
        editor.undo()
        assertEquals(100f, volumeOf("a"))
    }

    /** 50 % on the first clip and 0 (muted) on the second, each at the playhead: the player gets both and a saved draft keeps them. */
    @Test
    fun levelAndMuteReachThePlayerAndAreKept() {
        val editor = openAtStart("c" to 2_000_000L, "d" to 2_000_000L)
        @Suppress("UNCHECKED_CAST")
        fun panel() = AnnotationLoader(editor, (editor.projectState.config as VisualConfigModel).getVolumeList() as ArrayList<Any?>)
        // the project reaches the player through the preview's update job (with hops to the main looper)
        fun playerUpdated() = UserInput.until(60) { editor.updateJob?.isCompleted != false }
        panel().setLevel(50f)
        playerUpdated()
        editor.playheadPosition.value = 3_000_000L
        val mute = panel().apply { setLevel(0f) }
        assertEquals(true, (mute.state as androidx.compose.runtime.State<*>).value)
        playerUpdated()
        assertEquals(PlayerHost.host.streamInfo, listOf(true, true), listOf("volume c 50", "volume d 0").map { it in PlayerHost.host.streamInfo })
        editor.saveDraft()
        val reopened = EditorHost(appContext).open(DraftCardModel(projectId = app.draft.DraftHolder.draftWrapper.getDataForLazyColumnList()!!.last(), projectTitle = "New"))
        assertEquals(mapOf("c" to 50f, "d" to 0f), (reopened.projectState.config as VisualConfigModel).getVolumeList()
            .associate { (it as VolumeProcessModel).scopeModel.fileID to it.volume })
    }
}
