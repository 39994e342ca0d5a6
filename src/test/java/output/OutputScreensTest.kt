package output

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.draft.DraftHolder
import app.model2.OutputFileConfigModel
import com.draranor.iPlayer.jni.JniWrapper
import com.draranor.iPlayer.listeners.ListenerExport
import jsonutil.JsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.robolectric.Shadows.shadowOf
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.DeviceMedia
import com.draranor.video_editor.run.ServiceHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The outputs list (home's Output tab) and the export's result screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class OutputScreensTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** The activities end with the test, so their compositions don't recompose in a later one. */
    @After
    fun destroyActivities() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOutputTabListsTheExports() {
        DeviceMedia.install(context)
        // an output where ExportStarter makes them, and a video elsewhere
        video(output("VE20260101120000.mp4", "/VideoEditor"))
        output("holiday.mp4", "")
        ServiceHost.registerManifestServices(context)
        // the start: splash, then home
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitUntil { compose.onAllNodesWithText("Output").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Output").performClick()

        compose.onNodeWithText("VE20260101120000.mp4").assertExists()
        compose.onNodeWithText("holiday.mp4").assertDoesNotExist()
        // the row's length and size, read from its file
        compose.onNodeWithText("2s").assertExists()
        compose.onNodeWithText("0Kb").assertDoesNotExist()
    }

    @Test
    fun aRowPlaysItsVideo() {
        DeviceMedia.install(context)
        val file = video(output("VE20260104080000.mp4", "/VideoEditor"))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        ServiceHost.registerManifestServices(context)
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitUntil { compose.onAllNodesWithText("Output").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Output").performClick()

        compose.onNodeWithText("VE20260104080000.mp4").performClick()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        // the player screen's MediaPlayer plays the output's file
        assertEquals(DataSource.toDataSource(file.canonicalPath), shadowOf(player!!).dataSource)
        assertTrue(player!!.isPlaying)
    }

    @Test
    fun aDeleteFromTheOutputTabRemovesTheFile() {
        DeviceMedia.install(context)
        val file = video(output("VE20260103100000.mp4", "/VideoEditor"))
        ServiceHost.registerManifestServices(context)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        compose.waitUntil { compose.onAllNodesWithText("Output").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Output").performClick()

        // a long press on the row starts the selection mode and its release selects the row; then the share/delete row's Delete
        compose.onNodeWithText("VE20260103100000.mp4").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performClick()
        // MediaStore's confirmation (ActionDispatcher 17's delete request): the user allows it
        DeviceMedia.answerDeleteRequest(activity, shadowOf(activity.application).nextStartedActivity, true)

        assertFalse(file.exists())
        compose.onNodeWithText("VE20260103100000.mp4").assertDoesNotExist()
    }

    @Test
    fun theResultScreenSharesTheOutput() {
        DeviceMedia.install(context)
        val uri = output("VE20260102090000.mp4", "/VideoEditor").also(::video)
        // the finished export's settings, as ExportStarter stores them
        JniWrapper()
        DraftHolder.draftWrapper.setOutputFileConfigModel(
            JsonProvider.json.encodeToString(OutputFileConfigModel.serializer(), OutputFileConfigModel(outputFileUri = uri.toString()))
        )
        ServiceHost.registerManifestServices(context)
        // the result notification's tap
        val tap = Intent(context, MainActivity::class.java).putExtra("FROM_RESULT_NOTIFICATION_KEY", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().also { started += it }.get()

        // the share row lies below the screen's edge (the layout's scale, data.AppDefaults), so its click is sent
        compose.onNodeWithText("More").performSemanticsAction(SemanticsActions.OnClick)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(listOf(uri), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun theExportScreenShowsTheProgress() {
        DeviceMedia.install(context)
        ServiceHost.registerManifestServices(context)
        started += Robolectric.buildActivity(MainActivity::class.java).setup() // the app's start (its preferences)
        var listener: Any? = null
        val screen = OutputScreen(OutputFileConfigModel(resolution = 720), { listener = it }, {}, {}, {}, { _, _ -> }, {}, {},
            { _, _ -> }, { _, _, _ -> }, false, {}, {}, {})
        compose.setContent { screen.Content() }

        (listener as ListenerExport).onProgressUpdate(40)

        compose.onNodeWithText("Exporting in 720P...").assertExists()
        compose.onNodeWithText("40.0%").assertExists()
    }

    /** A 2 s video made with ffmpeg as the file of MediaStore entry [uri]. */
    private fun video(uri: Uri): File {
        val file = File(context.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        file.parentFile!!.mkdirs()
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10", "-pix_fmt", "yuv420p", file.path)
            .start().waitFor()
        return file
    }

    /** A video in the device's Movies folder (under [folder]), as ExportStarter makes an output. */
    private fun output(name: String, folder: String): Uri {
        val values = ContentValues().apply {
            put("_display_name", name)
            put("mime_type", "video/mp4")
            put("relative_path", Environment.DIRECTORY_MOVIES + folder)
        }
        return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
    }
}
