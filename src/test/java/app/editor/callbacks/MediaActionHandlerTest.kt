/*
 * Drives MediaActionHandler on the root component of a Robolectric MainActivity for two kinds.
 * Kind 2 extracts a clip's audio to mp3 from a path; kind 3 reverses a clip given as a
 * FileConfigModel. Each test builds its input with ffmpeg and calls handle. handle records
 * callbacks in heard and progress, and waits until something other than start is heard. The test
 * then checks the callback order, the progress and the output file with ffmpeg or ffprobe. A
 * failure message is stored in heard as it is, so tests can match its text.
 */
package app.editor.callbacks

import android.net.Uri
import com.draranor.video_editor.run.UserInput
import app.model2.FileConfigModel
import app.processing.ProcessingCallback
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Extracting a clip's audio and reversing a clip: the root component's 3-argument lambdas, on the running MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MediaActionHandlerTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * JUnit creates a new test-class instance for each test, so both lists start empty in every
     * test.
     */
    private val heard = mutableListOf<String>()
    private val progress = mutableListOf<Float>()

    /**
     * stderr is left separate, so the returned stdout holds only the tool's data: raw frame bytes
     * or probe text.
     */
    private fun run(vararg command: String): ByteArray {
        val process = ProcessBuilder(*command).start()
        val output = process.inputStream.readBytes()
        assertEquals(0, process.waitFor())
        return output
    }

    /** Runs [kind] of the running app's root component on [input] into [out] and waits for its end. */
    private fun handle(kind: Int, input: Any, out: File): MainActivity {
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.getMainComponent().rootComponent
        // The handler is invoked as a function with the input, the output path and the callback.
        MediaActionHandler(root, kind)(input, out.path, object : ProcessingCallback {
            override fun onStart() { heard += "start" }
            override fun onProgress(value: Float) { progress += value }
            override fun onSuccess() { heard += "success" }
            override fun onFailure(message: String) { heard += message }
            override fun onCancel() {}
            override fun onFinish() { heard += "finish" }
        })
        // each ends with its success or its failure and then its finish, at once
        UserInput.until(90) { !heard.all { it == "start" } }
        // The activity is returned so a test can read state left on it after the run.
        return activity
    }

    @Test
    fun audioOfAClipIsExtractedToMp3() {
        val video = File(temp.root, "clip.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest", video.path)
        val out = File(temp.root, "clip.mp3")

        // Kind 2 takes the video's file path as a plain string.
        handle(2, video.path, out)

        assertEquals(listOf("start", "success", "finish"), heard)
        val streams = String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", out.path)).trim()
        assertEquals("mp3", streams)
    }

    @Test
    fun clipWithoutSoundFailsToExtract() {
        val video = File(temp.root, "silent.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p", video.path)
        val out = File(temp.root, "silent.mp3")

        handle(2, video.path, out)

        assertEquals("start", heard.first())
        // Three entries are expected: start, the failure message, finish; the message is matched
        // only by part of the tool's error text.
        assertTrue(heard.toString(), heard.size == 3 && "does not contain any stream" in heard[1])
    }

    @Test
    fun longClipIsSplitReversedAndJoined() {
        // 6 s: red for 3 s, then blue; from 5 s up the clip goes through the split pass
        val video = File(temp.root, "clip.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x64:d=3:r=10",
            "-f", "lavfi", "-i", "color=blue:s=64x64:d=3:r=10", "-f", "lavfi", "-i", "sine=duration=6",
            "-filter_complex", "[0][1]concat=n=2:v=1:a=0", "-pix_fmt", "yuv420p", "-shortest", video.path)
        // The output lies in a subfolder that does not exist yet in the temporary folder.
        val out = File(temp.root, "reversed/clip.mp4")
        // duration is in microseconds: 6_000_000 is 6 s, above the 5 s split point the comment
        // above gives.
        val clip = FileConfigModel(fileUri = Uri.fromFile(video).toString(), duration = 6_000_000)

        handle(3, clip, out)

        assertEquals(listOf("start", "success", "finish"), heard)
        // the split fills the first half, the chunks 0.5 to 0.95, the join ends it at 1
        assertTrue(progress.toString(), progress.first() < 0.5f && 0.95f in progress && progress.last() == 1f)
        val pixel = run("ffmpeg", "-v", "error", "-i", out.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
        // In a 64x64 rgb24 frame, the pixel at row 32, column 32 starts at (32 * 64 + 32) * 3 =
        // 6240, plus the channel. and 0xff turns the signed byte into 0..255.
        val (r, g, b) = listOf(0, 1, 2).map { pixel[32 * 64 * 3 + 32 * 3 + it].toInt() and 0xff }
        // The reversed clip's first frame comes from the blue end of the source, so blue is high
        // and red low.
        assertTrue("first frame $r,$g,$b", b > 200 && r < 60)
    }

    @Test
    fun splitThatFailsEndsTheReverse() {
        // A text file named .mp4 makes the split step fail.
        val broken = File(temp.root, "broken.mp4").apply { writeText("not a video") }
        val clip = FileConfigModel(fileUri = Uri.fromFile(broken).toString(), duration = 6_000_000)

        handle(3, clip, File(temp.root, "reversed/broken.mp4"))

        assertEquals("start", heard.first())
        // The failure text starts with "Split failed: ", and finish still follows it.
        assertTrue(heard.toString(), heard.size == 3 && heard[1].startsWith("Split failed: ") && heard[2] == "finish")
    }

    @Test
    fun aClipOverHalfAnHourIsSplitOnItsWholeLength() {
        // 50 minutes, in microseconds more than an Int holds
        val broken = File(temp.root, "long.mp4").apply { writeText("not a video") }
        // 3_000_000_000 µs is 50 minutes and exceeds Int.MAX_VALUE (2_147_483_647), so it needs a
        // Long.
        val clip = FileConfigModel(fileUri = Uri.fromFile(broken).toString(), duration = 3_000_000_000)

        val activity = handle(3, clip, File(temp.root, "reversed/long.mp4"))

        // totalSteps equals the full duration, so the length reaches the split step without being
        // cut down to an Int.
        assertEquals(3_000_000_000L, activity.mergeCallback!!.totalSteps)
    }
}
