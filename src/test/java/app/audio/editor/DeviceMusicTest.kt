/*
 * Checks that a song chosen in the audio picker ends up in the editor as an audio track. The test
 * registers the manifest services, starts the main activity and stores project p1. It builds an
 * editor on that project and waits until its player has loaded. It then hands one picked audio
 * item to an EffectSelectionViewModel, whose pick callback forwards the items to
 * AudioEditorCallback kind 0 on the editor's audio editor. The resulting track is read back from
 * the audio editor's state and checked by file path and length.
 */
package app.audio.editor

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.audio.AudioEditorState
import app.draft2.AudioFileDraftModel
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorViewModelTest
import app.video.EffectSelectionViewModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import media.MediaModel
import mediaPicker.data.MediaPickerScreenModel
import model.EditorFeature
import model.LoadState
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceMusicTest {
    /** A song picked in the audio editor's device picker (AUDIO) becomes an audio track of the song's file and length (µs). */
    @Test
    fun pickedSongBecomesAnAudioTrack() {
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        EditorViewModelTest().storeProject()
        val editor = EditorViewModel({}, { _, _ -> }, {}, null, null, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, EditorHost(ApplicationProvider.getApplicationContext()))
        val end = System.currentTimeMillis() + 10_000
        // Idles the Robolectric main looper over and over, for up to 10 seconds of wall time, so
        // that posted work can move the player to success; if it never succeeds the loop just
        // stops and the later casts or asserts fail.
        while (editor.playerState.value != LoadState.success && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val picker = EffectSelectionViewModel(MediaPickerScreenModel(MediaType.AUDIO, false, false), { _, _ -> }, { null },
            { AudioEditorCallback(editor.audioEditor, 0)(it) }, {}, { ApplicationProvider.getApplicationContext() })
        // The item's 3_000L is in milliseconds; the track is expected to span 3_000 × 1000 =
        // 3_000_000 µs.
        picker.onPicked(listOf(MediaModel("1", "song.mp3", "content://media/1", "/sdcard/Music/song.mp3", 9L, "audio/mpeg", 3_000L,
            MediaType.AUDIO, null, null, null, mutableStateOf(true), mutableIntStateOf(1))))
        // single() fails unless the pick added exactly one track.
        val track = (editor.audioEditor.axisHelper as AudioEditorState).tracks.single() as AudioFileDraftModel
        assertEquals("/sdcard/Music/song.mp3", track.fileModel.filePath)
        assertEquals(3_000_000L, track.endTime - track.startTime)
    }
}
