/*
 * Opens an editor on the stored project p1 under Robolectric and adds an audio file through its
 * audio editor state. It then follows the file's row in a TimelineViewModel built over the
 * editor's state. The row is a SoundCollection while another tool is current and becomes an Audio
 * row once the audio tool is set. The test then selects that row on the timeline and runs the
 * audio menu's delete action. Timeline rows change only after snapshot notifications and queued
 * main-thread work run, so each expected change is awaited through `until`.
 */
package app.editor2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioEditorState
import app.canvas.MenuItems
import app.editor.overlay.EditorActionLambda
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorViewModelTest
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.DraftCardModel
import filemodels.AudioFileModel
import model.EditorFeature
import model.FeatureTimelineType
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimelineAudioTest {
    /**
     * Polls `done` for up to 30 s and then returns without failing, so a timeout shows up only in
     * whatever the test checks next.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Sends snapshot changes made outside composition to their observers, so the timeline
            // can see them before the looper's queued work runs.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** An audio track is a timeline row in the audio editor; selected there, the audio menu's Delete removes it. */
    @Test
    fun selectedAudioRowIsDeletedByTheAudioMenu() {
        app.slider.defaults.MediaFileManager.sharedPreferences = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("app", 0)
        // Saves project p1 to the draft store, so the editor created below has a project to load.
        EditorViewModelTest().storeProject()
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false }, DraftCardModel(projectId = "p1", projectTitle = "Trip"),
            EditorFeature.ALL, false, null, EditorHost(ApplicationProvider.getApplicationContext()))
        until { editor.playerState.value == LoadState.success }
        val timeline = TimelineViewModel(editor.playheadPosition, d_2.b(true), editor.projectDuration, editor.isPlaybackActive, editor.isLoading,
            editor.durationRange, editor, editor.isAudioMuted, editor.selectedFile)
        val audio = editor.audioEditor.axisHelper as AudioEditorState
        audio.addFile(AudioFileModel("s", "song", 1, "/tmp/song.mp3", "/tmp/song.mp3", 1_000_000))
        // While the audio tool is not current, the new track shows as a single SoundCollection
        // row.
        until { timeline.getFeatures().singleOrNull()?.level == FeatureTimelineType.SoundCollection }
        editor.setCurrentTool(EditorFeature.AUDIO)
        until { timeline.getFeatures().singleOrNull()?.level == FeatureTimelineType.Audio }
        // Clears the audio editor's own selection, so the track to delete is picked only through
        // the timeline's selectFeature.
        audio.selectTrack(data.AppDefaults.noSelection)
        timeline.selectFeature(timeline.getFeatures().single())
        EditorActionLambda(24, MenuItems.deleteAction(), audio).invoke()
        // The track list is empty right after the action, but the timeline's rows only empty once
        // the loop below has run.
        assertTrue(audio.tracks.isEmpty())
        until { timeline.getFeatures().isEmpty() }
        assertEquals(emptyList<Any>(), timeline.getFeatures().map { it.level })
    }
}
