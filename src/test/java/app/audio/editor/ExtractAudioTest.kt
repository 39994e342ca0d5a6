/*
 * Runs a clip's Extract Audio action end to end and checks that it adds the clip's sound as a new
 * audio track. The test uses the ffmpeg command line to write a 2 s test video with a sine tone
 * into a temporary folder. It builds the main activity and takes its root component, then creates
 * an editor whose media action callback forwards to MediaActionHandler kind 2 over that root. It
 * selects a clip trimmed from the file and fires the menu action. Finally it waits for the track
 * and checks its times, then runs ffprobe on the extracted file. ffmpeg and ffprobe must be on the
 * PATH.
 */
package app.audio.editor

import com.draranor.video_editor.run.UserInput
import androidx.test.core.app.ApplicationProvider
import app.canvas.MenuItems
import app.draft2.AudioFileDraftModel
import app.editor.callbacks.MediaActionHandler
import app.editor3.EditorActionHandler
import app.editor3.EditorHost
import app.editor3.EditorViewModel
import app.editor3.EditorViewModelTest
import app.model2.FileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.audioList
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import java.io.File
import model.EditorFeature
import model.LoadState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtractAudioTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards, so the generated clip
     * never outlives the test.
     */
    @get:Rule
    val temp = TemporaryFolder()


    /** Extract Audio in a clip's menu: the root's FFmpeg extraction makes the clip's audio a new audio track, spanning the trimmed clip from its seek (µs). */
    @Test
    fun extractAudioOfAClipAddsItsAudioAsATrack() {
        val video = File(temp.root, "clip.mp4")
        // waitFor() blocks until ffmpeg exits; -shortest ends the output at the shorter of the two
        // 2 s inputs.
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest", video.path).start().waitFor()
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().getMainComponent().rootComponent
        EditorViewModelTest().storeProject()
        // The fourth constructor argument is the editor's media action callback; routing it to
        // MediaActionHandler(root, 2) lets the root component carry out the extraction.
        val editor = EditorViewModel({}, { _, _ -> }, {}, { i, o, c -> MediaActionHandler(root, 2)(i, o, c) }, null, { false },
            DraftCardModel(projectId = "p1", projectTitle = "Trip"), EditorFeature.ALL, false, null, EditorHost(ApplicationProvider.getApplicationContext()))
        UserInput.until(60) { editor.playerState.value == LoadState.success }
        // the 2 s file's 0.5-1.5 s, at 1-2 s in the project
        editor.setSelectedFile(FileConfigModel(fileUri = video.path, uuid = "c", duration = 2_000_000, startTime = 1_000_000, endTime = 2_000_000, seekTime = 500_000))
        // EditorActionHandler kind 1, on the video-only menu item, is what starts the extraction
        // for the selected clip.
        EditorActionHandler(MenuItems.videoOnlyButton(), editor, 1).invoke()
        val tracks = (editor.projectState.config as VisualConfigModel).audioList
        // The list is read once above, so this poll only succeeds if the track is added to that
        // same list; the wait is up to 60 s because the extraction finishes in the background.
        UserInput.until(60) { tracks.isNotEmpty() }
        val track = tracks.single() as AudioFileDraftModel
        // The clip's startTime 1_000_000, endTime 2_000_000 and seekTime 500_000 must carry over
        // to the track unchanged.
        assertEquals(listOf(1_000_000L, 2_000_000L, 500_000L), listOf(track.startTime, track.endTime, track.seekTime))
        val audio = File(track.fileModel.filePath!!)
        // With csv=p=0, ffprobe prints only each stream's codec_type, one per line, so the trimmed
        // output "audio" means the file holds one stream, and it is audio.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", audio.path).start()
        assertEquals("audio", String(probe.inputStream.readBytes()).trim())
    }
}
