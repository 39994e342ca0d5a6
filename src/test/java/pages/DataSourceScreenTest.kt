/*
 * Drives the media picker screen over three MediaStore entries: two videos and one image. The test
 * inserts the rows, grants the media-read permissions and sets the shared preferences and activity
 * holder the picker reads. It then renders the screen, taps b.mp4, c.png and a.mp4, taps c.png
 * again and presses Done. The list handed to onReceivedData must keep the tap order and leave out
 * the second-tapped item.
 */
package pages

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.slider.defaults.MediaFileManager
import bridge.AndroidInterfaceHolder
import com.draranor.video_editor.activity.MainActivity
import com.draranor.video_editor.run.ComposeHostRule
import com.draranor.video_editor.run.DeviceMedia
import filemodels.VideoFileModel
import mediaPicker.data.MediaPickerScreenModel
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.AndroidInterface

@RunWith(RobolectricTestRunner::class)
class DataSourceScreenTest {
    @get:Rule(order = 0) val hostActivity = ComposeHostRule()
    @get:Rule(order = 1) val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The new-project picker (as RootComponent opens it) hands back the media picked, in the order picked, less the one deselected. */
    @Test
    fun pickedMediaComeBackInOrder() {
        DeviceMedia.install(context)
        // Granting these media permissions up front lets the picker list the inserted rows without
        // a permission prompt.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES)
        MediaFileManager.sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        // The activity is only built, not created, so it serves as the interface's activity
        // reference without running its lifecycle.
        AndroidInterfaceHolder.androidInterface = AndroidInterface().also { it.activity = Robolectric.buildActivity(MainActivity::class.java).get() }
        // Video rows go into the video table and the image into the images table, each with a
        // /sdcard path, a size of 10 and its mime type.
        listOf("a.mp4" to "video/mp4", "b.mp4" to "video/mp4", "c.png" to "image/png").forEach { (name, mime) ->
            context.contentResolver.insert(if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("_display_name", name); put("_data", "/sdcard/$name"); put("_size", 10L); put("mime_type", mime) })
        }
        // Stays null until the picker hands back its list; the wait below polls for it.
        var received: Any? = null
        compose.setContent {
            DataSourceScreen(MediaPickerScreenModel(MediaType.VIDEO, true, true), { _, _, _, _ -> }, {}, onReceivedData = { received = it }, onCloseRequest = {}).Content()
        }
        // The media query runs asynchronously, so the test waits until a.mp4 is on screen before
        // tapping.
        compose.waitUntil { compose.onAllNodesWithText("a.mp4").fetchSemanticsNodes().isNotEmpty() }
        // Tap order is b, c, a, and the expected result keeps this order.
        for (name in listOf("b.mp4", "c.png", "a.mp4")) compose.onNodeWithText(name).performClick()
        // After selection, c.png matches more than one node, so the last one is tapped; the
        // expected list without c.png shows this tap deselects it.
        compose.onAllNodesWithText("c.png").onLast().performClick()
        compose.onNodeWithText("Done").performClick()
        // the conversion runs on IO and hands back on the main looper
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); received != null }

        // For example, picking b, c and a and then deselecting c gives [b.mp4, a.mp4].
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("b.mp4", "a.mp4"), (received as List<VideoFileModel>).map { it.title })
    }
}
