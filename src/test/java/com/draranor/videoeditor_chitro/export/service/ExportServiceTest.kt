/*
 * Drives ExportService end to end under Robolectric, with real media: each test makes source
 * videos with the ffmpeg command line in a temporary folder, stores the project as JSON in the
 * draft store and calls onStartCommand with only the output's name, URI and a write parameter. The
 * test then polls with UserInput.until, most often until the "FileManager" preference
 * Boolean_IsExportRunning turns false, and checks the output with ffprobe, the notifications by id
 * (111 progress, 222 result) and the words MainActivity's export listener heard. startApp has to
 * run before any export, and endProcess resets ExportService's companion flags so each test starts
 * from a stopped service.
 */
package com.draranor.videoeditor_chitro.export.service

import android.app.NotificationManager
import com.draranor.video_editor.run.UserInput
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.draft.DraftHolder
import app.fenberen.TransitionProcessModel
import app.model2.FileConfigModel
import app.model2.OutputFileConfigModel
import app.slider.defaults.MediaFileManager
import app.tasks.ExportServiceTask
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import com.draranor.iPlayer.listeners.ListenerExport
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ServiceHost
import jsonutil.JsonProvider
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transition.TransitionType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** An export run through ExportService: the project in the draft store, the file from the engine. */
@RunWith(RobolectricTestRunner::class)
class ExportServiceTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        // as MainActivity does at its start
        JniWrapper()
        // These are the same "FileManager" preferences the tests poll for Boolean_IsExportRunning,
        // so the service's writes are visible to the test.
        MediaFileManager.sharedPreferences = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        MediaFileManager.appFilesRoot = context.filesDir.absolutePath
    }

    /** A test is a process of its own: the service's companion state ends with it. */
    @After
    fun endProcess() {
        // Only tests that went through boundService have an activity; for the others the whole
        // chain does nothing.
        activity?.pause()?.stop()?.destroy()
        // Runs what the destroy posted to the main looper before the flags are reset.
        shadowOf(Looper.getMainLooper()).idle()
        ExportService.runningState.g(false)
        ExportService.exportRunning = false
    }

    /**
     * ffmpeg and ffprobe must be on the PATH; a non-zero exit fails the test with the command's
     * whole output as the message.
     */
    private fun run(vararg command: String): String {
        // Standard error is merged into the output, and the output is read to its end before
        // waitFor, so the process cannot stall on a full pipe.
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        assertEquals(output, 0, process.waitFor())
        return output.trim()
    }

    /**
     * With the default picture, video("second.mp4", 2, "160x120", false) renders
     * testsrc=duration=2:size=160x120:rate=25; with audio a sine input is added and -shortest ends
     * the file with the shorter stream.
     */
    private fun video(name: String, seconds: Int, size: String, audio: Boolean,
                      picture: String = "testsrc=duration=$seconds:size=$size:rate=25"): File {
        val file = File(temp.root, name)
        val sound = if (audio) arrayOf("-f", "lavfi", "-i", "sine=duration=$seconds") else emptyArray()
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", picture,
            *sound, "-c:v", "libx264", "-preset", "ultrafast", "-shortest", file.path)
        return file
    }

    /**
     * Times are in microseconds: seek 1_000_000 starts reading the file one second in, while start
     * and end place the clip on the project's timeline.
     */
    private fun clip(file: File, seek: Long, start: Long, end: Long) = FileConfigModel(
        fileUri = Uri.fromFile(file).toString(), uuid = file.name, seekTime = seek, startTime = start, endTime = end
    )

    /**
     * Stores the project (as ExportStarter does) and starts the service on it, with the output
     * opened for writing as a "saf:" parameter (as ExportStarter has FFmpegKitConfig open it).
     */
    private fun startExport(
        width: Int, height: Int, clips: List<FileConfigModel>, out: File,
        service: ExportService = Robolectric.buildService(ExportService::class.java).create().get(),
    ): ExportService {
        val project = VisualConfigModel()
        project.setCanvasDimension(width, height)
        project.setFileConfigList(ArrayList(clips))
        val config = OutputFileConfigModel(videoFrameRate = 25, videoBitrate = 400_000, visualConfigModel = project)
        // The service takes the project from the draft store, not from the intent, so it must be
        // stored before onStartCommand.
        DraftHolder.draftWrapper.setOutputFileConfigModel(
            JsonProvider.json.encodeToString(OutputFileConfigModel.serializer(), config)
        )
        // buildService only creates the service, so the start is delivered by hand with startId 1.
        service.onStartCommand(
            Intent().putExtra("outputFileName", out.name).putExtra("outputFileUri", Uri.fromFile(out).toString())
                .putExtra("outputFilePath", FFmpegKitConfig.getSafParameterForWrite(context, Uri.fromFile(out))),
            0, 1
        )
        return service
    }

    /** The service that MainActivity binds; what the activity's export listener hears goes to [heard]. */
    private var activity: ActivityController<MainActivity>? = null

    private fun boundService(heard: MutableList<String>): ExportService {
        // Must run before the activity's setup, so that MainActivity's bindService connection
        // receives the binder this service returned from onBind.
        ServiceHost.registerManifestServices(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        // Every progress update is recorded as the same word, so heard.distinct() yields a short,
        // fixed sequence such as start, progress, completed.
        activity.exportListener = object : ListenerExport {
            override fun onExportStart() { heard += "start" }
            override fun onProgressUpdate(progress: Long) { heard += "progress" }
            override fun onExportCompleted() { heard += "completed" }
            override fun onExportFailed(percent: Int) { heard += "failed $percent" }
            override fun setTotalVideoDuration(duration: Long) {}
        }
        return activity.exportService
    }


    private fun probe(file: File, entries: String) = run(
        "ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries, "-of", "csv=p=0", file.path
    )

    @Test
    fun exportJoinsTheTrimmedClipsAtTheOutputSettings() {
        // a red second, then a blue one: the first clip plays the blue one
        val first = video("first.mp4", 2, "320x240", audio = true, picture = "color=red:s=320x240:d=1:r=25[r];" +
            "color=blue:s=320x240:d=1:r=25[b];[r][b]concat=n=2[out0]")
        val second = video("second.mp4", 2, "160x120", audio = false)
        val out = File(temp.root, "out.mp4")
        // A copy-on-write list lets callbacks add entries from any thread while the test thread
        // reads it.
        val heard = CopyOnWriteArrayList<String>()
        // The first clip reads file seconds 1 to 2 (the blue one) onto timeline 0 to 1 s, and the
        // second fills 1_000_001 to 2_000_001, so the project lasts 2 s; both sources are smaller
        // than the 640x360 canvas.
        val service = startExport(
            640, 360, listOf(clip(first, 1_000_000, 0, 1_000_000), clip(second, 0, 1_000_001, 2_000_001)), out,
            boundService(heard)
        )
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        val prefs = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        // The default of true treats a missing key as still running; after 60 s the loop gives up
        // and the assertions below report the outcome.
        UserInput.until(60) { !prefs.getBoolean("Boolean_IsExportRunning", true) }

        // 222 is the finished export's notification, while 111 carries the progress.
        val result = notifications.getNotification(222)
        assertEquals("Save successful", shadowOf(result).contentText)
        // a tap opens MainActivity on its result route
        val tap = shadowOf(result.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertTrue(tap.getBooleanExtra("FROM_RESULT_NOTIFICATION_KEY", false))
        assertEquals("Save successful", tap.getStringExtra("verdict"))
        // One line per stream, for example "640,360,25/1": the canvas size and the 25 fps of the
        // output config.
        assertEquals("640,360,25/1", probe(out, "stream=width,height,r_frame_rate"))
        // blue has a high blue-difference (U) average, red a low one; the black padding has 128
        val firstFrameU = run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=${out.path},signalstats",
            "-read_intervals", "%+#1", "-show_entries", "frame_tags=lavfi.signalstats.UAVG", "-of", "csv=p=0")
        // Above 170 shows the first frame is blue, so the seek into the first file took effect.
        assertTrue(firstFrameU, firstFrameU.toDouble() > 170)
        val duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.path)
        // Two one-second clips give 2.0 s, within 0.15 s of encoder rounding.
        assertEquals(2.0, duration.toDouble(), 0.15)
        assertNull(service.pendingRequest)
        assertEquals(listOf("start", "progress", "completed"), heard.distinct())
    }

    @Test
    fun aTransitionMixesTheTwoClipsOverItsLengthAndKeepsTheProjectsLength() {
        val red = video("red.mp4", 1, "320x240", audio = true, picture = "color=red:s=320x240:d=1:r=25")
        val blue = video("blue.mp4", 1, "320x240", audio = false, picture = "color=blue:s=320x240:d=1:r=25")
        // The fade lasts 400_000 µs at the end of the red clip; the duration check below expects
        // the transition to leave the total at 2 s.
        val first = clip(red, 0, 0, 1_000_000).apply { transitionProcessModel = TransitionProcessModel(transitionType = TransitionType.FADE, transitionDuration = 400_000) }
        val out = File(temp.root, "faded.mp4")
        startExport(320, 240, listOf(first, clip(blue, 0, 1_000_001, 2_000_001)), out)
        val prefs = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        UserInput.until(60) { !prefs.getBoolean("Boolean_IsExportRunning", true) }

        val duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.path)
        assertEquals(2.0, duration.toDouble(), 0.1)
        // at the join, halfway through the fade: as much red as blue
        val pixel = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1.0", "-i", out.path, "-frames:v", "1", "-vf", "scale=1:1",
            "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().inputStream.readBytes().map { it.toInt() and 0xff }
        // The frame is scaled to one pixel and its three rgb24 bytes are read as unsigned; with
        // red and blue both between 80 and 180 the two clips are mixed.
        assertTrue(pixel.toString(), pixel[0] in 80..180 && pixel[2] in 80..180)
    }

    @Test
    fun aRenderThatFailsRemovesTheOutputAndReportsNoResult() {
        // Text that is not a video, so the engine's render fails.
        val broken = File(temp.root, "broken.mp4").apply { writeText("not a video") }
        val out = File(temp.root, "failed.mp4")
        val heard = CopyOnWriteArrayList<String>()
        val service = startExport(640, 360, listOf(clip(broken, 0, 0, 1_000_000)), out, boundService(heard))
        val prefs = context.getSharedPreferences("FileManager", Context.MODE_PRIVATE)
        // Each part of the condition is asserted below, so the loop waits for all of them rather
        // than for the preference alone.
        UserInput.until(30) { !prefs.getBoolean("Boolean_IsExportRunning", true) && !out.exists() && "failed -1" in heard && !ExportService.runningState.value!! }

        assertFalse(out.exists())
        assertFalse(ExportService.runningState.value!!)
        assertNull(shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(222))
        // ffmpeg's exit status 1, as the engine reports it
        assertEquals(listOf("start", "failed -1"), heard.distinct())
    }

    @Test
    fun cancelStopsTheEngineAndRemovesThePartialFile() {
        // long enough that a fast machine is still rendering when the cancel comes
        val long = video("long.mp4", 90, "320x240", audio = false)
        val out = File(temp.root, "cancelled.mp4")
        // Ninety seconds at 1280x720, so that the render is still running when the cancel arrives.
        val service = startExport(1280, 720, listOf(clip(long, 0, 0, 90_000_000)), out)
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // the engine's progress reaches the export's notification as a percentage
        val progress = { notifications.getNotification(111)?.let { shadowOf(it).contentText }?.toString().orEmpty() }
        // Matches 1 to 99 with two decimals, such as "12.34%"; "0.50%" and "100.00%" do not match,
        // so the export has started and is not yet finished.
        UserInput.until(30) { progress().matches(Regex("[1-9][0-9]?\\.[0-9]{2}%")) }
        assertTrue(progress(), progress().endsWith("%"))
        assertTrue(out.exists())
        // Looks for a child process of the test whose command ends in ffmpeg; the ffmpeg runs
        // started by run have already exited by this point.
        val ffmpeg = { ProcessHandle.current().children().anyMatch { it.info().command().orElse("").endsWith("ffmpeg") } }
        assertTrue(ffmpeg())

        var stopped = false
        // The cancel runs as a coroutine launched on the service itself, and the callback passed
        // in sets stopped.
        service.launch(block = ExportServiceTask(service, { stopped = true }, Uri.fromFile(out).toString(), null, 29))
        UserInput.until(20) { stopped }

        assertTrue(stopped)
        // Cancelling deletes the partially written output file.
        assertFalse(out.exists())
        assertNull(service.pendingRequest)
        // the engine's ffmpeg is gone
        UserInput.until(5) { !ffmpeg() }
        assertFalse(ffmpeg())
        // A cancelled export posts no result notification.
        assertNull(notifications.getNotification(222))
    }

    /** A canceled export, then one that succeeds on the same service: the result's tap opens the results, and the second export's progress reads "Exporting" as the first one's does. */
    @Test
    fun aSuccessAfterACancelOpensTheResults() {
        // No export runs here; the test calls only the service's notifier.
        val service = Robolectric.buildService(ExportService::class.java).create().get()
        val notifier = service.foregroundNotifier
        notifier.buildNotification("a.mp4")
        notifier.finishNotification("a.mp4", "Export Canceled")
        // After a canceled finish, building the next export's notification reads "Exporting"
        // again.
        assertEquals("Exporting", shadowOf(notifier.buildNotification("b.mp4")).contentText)
        notifier.finishNotification("b.mp4", "Save successful")
        val result = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(222)
        // The result's tap intent carries the final verdict, so it opens on the success.
        assertEquals("Save successful", shadowOf(result.contentIntent).savedIntent.getStringExtra("verdict"))
    }

}
