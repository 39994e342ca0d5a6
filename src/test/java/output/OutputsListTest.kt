package output

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.DeviceMedia
import com.draranor.video_editor.run.ServiceHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home's Output tab lists the exported videos (renderBottomSheet's outputs list). */
@RunWith(RobolectricTestRunner::class)
class OutputsListTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theOutputTabListsTheExports() {
        DeviceMedia.install(context)
        // an output where ExportStarter makes them, and a video elsewhere
        for ((name, folder) in listOf("VE20260101120000.mp4" to "/VideoEditor", "holiday.mp4" to "")) {
            val values = ContentValues().apply {
                put("_display_name", name)
                put("mime_type", "video/mp4")
                put("relative_path", Environment.DIRECTORY_MOVIES + folder)
            }
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        ServiceHost.registerManifestServices(context)
        // the start: splash, then home
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitUntil { compose.onAllNodesWithText("Output").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Output").performClick()

        compose.onNodeWithText("VE20260101120000.mp4").assertExists()
        compose.onNodeWithText("holiday.mp4").assertDoesNotExist()
    }
}
