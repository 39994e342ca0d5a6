/*
 * Opens a stored draft in the editor, then drives its audio state through split, duplicate and
 * volume, checking each track's times, row and volume.
 */
package app.audio.editor

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioEditorState
import app.canvas.MenuItems
import app.draft2.AudioFileDraftModel
import app.editor.overlay.EditorActionLambda
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorViewModelTest
import com.draranor.editor.data.models.DraftCardModel
import filemodels.AudioFileModel
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioTrackEditTest {
    /** The audio menu's Split cuts the selected track at the playhead; Duplicate copies the selected part onto a free row; Volume's slider sets its volume. */
    @Test
    fun splitDuplicateAndVolumeOfTheSelectedTrack() {
        // Gives MediaFileManager its preferences before the project is stored and the editor opens
        // it.
        app.slider.defaults.MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("app", 0)
        EditorViewModelTest().storeProject()
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            EditorFeature.ALL, false, null, EditorHost(ApplicationProvider.getApplicationContext()))
        val end = System.currentTimeMillis() + 30_000
        // The player loads through the main looper, so the test idles it until success or a 30 s
        // limit.
        while (editor.playerState.value != LoadState.success && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val audio = editor.audioEditor.axisHelper as AudioEditorState
        audio.addFile(AudioFileModel("s", "song", 1, "/tmp/song.mp3", "/tmp/song.mp3", 1_000_000))
        editor.playheadPosition.setValue(400_000L)
        // Kind 24 runs the given menu item's action on the audio state, here splitting at the
        // playhead, 400,000.
        EditorActionLambda(24, MenuItems.splitAudio(), audio).invoke()
        val parts = audio.tracks.map { it as AudioFileDraftModel }.map { listOf(it.startTime, it.endTime, it.seekTime) }
        // The first part ends at the playhead, and the second starts one unit later at 400,001,
        // with its seek time moved to match.
        assertEquals(listOf(listOf(0L, 400_000L, 0L), listOf(400_001L, 1_000_000L, 400_001L)), parts)
        EditorActionLambda(24, MenuItems.duplicate(), audio).invoke()
        val copy = audio.currentDraft()
        // The copy keeps the second part's times and goes onto row 1.
        assertEquals(listOf(400_001L, 1_000_000L, 400_001L, 1L), listOf(copy.startTime, copy.endTime, copy.seekTime, copy.rowIndex.toLong()))
        assertEquals(3, audio.tracks.size)
        // Kind 27 sets the level to 60 through a volume panel built on the copy.
        EditorActionLambda(27, WatermarkPanel(copy, {}, { audio.refreshTracks() }), f0.b_2.r(60f) as f0.Z).invoke()
        // Only the copy, last in the list, gets 60; both split parts stay at 100.
        assertEquals(listOf(100, 100, 60), audio.tracks.map { (it as AudioFileDraftModel).volume })
        // A new panel on the copy starts its slider at the copy's new volume.
        assertEquals(60f, (WatermarkPanel(copy, {}, {}).owner as state.LevelState).initialValue)
    }
}
