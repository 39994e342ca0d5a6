/*
 * Runs a real video re-encode through CompressionStarter on the root component of a Robolectric
 * MainActivity. It makes a 1 s 1280x720 60 fps source with ffmpeg and asks for 640x360 at 30 fps.
 * It then pumps the main looper until a success or failure callback arrives or 60 s pass, and
 * checks the callback order, the last progress and the output stream with ffprobe. ffmpeg and
 * ffprobe must be found on the PATH.
 */
package app.editor.callbacks

import android.net.Uri
import android.os.Looper
import app.processing.ProcessingCallback
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A compression started as the root component's 4-argument lambda, on the running MainActivity; its progress runs to 1. */
@RunWith(RobolectricTestRunner::class)
class CompressionStarterTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * stderr is merged into stdout, and that output is the assertion message, so a tool error
     * shows on a non-zero exit.
     */
    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        assertEquals(output, 0, process.waitFor())
        return output.trim()
    }

    @Test
    fun videoIsReencodedAtTheAskedSizeAndRate() {
        val source = File(temp.root, "big.mp4")
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=1280x720:rate=60", source.path)
        val out = File(temp.root, "small.mp4")
        ServiceHost.registerManifestServices(RuntimeEnvironment.getApplication())
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().getMainComponent().rootComponent
        val heard = mutableListOf<String>()
        val video = VideoFileModel("v1", "big", Uri.fromFile(source).toString(), source.path, source.length(),
            VideoMetaData(60f, 1_000_000, 0, Pair(1280, 720)), null)
        var reached = 0f

        // The callbacks only record: the order of start, success or failure and finish, and the
        // last progress value.
        CompressionStarter(root, 0).f(video, out.path, VideoMetaData(30f, 1_000_000, 0, Pair(640, 360)), object : ProcessingCallback {
            override fun onStart() { heard += "start" }
            override fun onProgress(progress: Float) { reached = progress }
            override fun onSuccess() { heard += "success" }
            override fun onFailure(message: String) { heard += "failed" }
            override fun onCancel() {}
            override fun onFinish() { heard += "finish" }
        })
        // Robolectric runs main-looper work only when it is idled, so the loop drains it every 20
        // ms until a success or failure is heard or the deadline passes.
        val deadline = System.currentTimeMillis() + 60_000
        while (heard.none { it == "success" || it == "failed" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The exact list also shows that no failure came and that finish was heard once, after
        // success.
        assertEquals(listOf("start", "success", "finish"), heard)
        // the last progress: the whole 1 s (µs metadata) encoded
        assertEquals(1f, reached, 0.1f)
        // csv=p=0 prints width, height and frame rate with no section prefix, hence the expected
        // 640,360,30/1.
        assertEquals("640,360,30/1", run("ffprobe", "-v", "error", "-select_streams", "v:0",
            "-show_entries", "stream=width,height,r_frame_rate", "-of", "csv=p=0", out.path))
    }
}
