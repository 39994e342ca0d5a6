/*
 * Checks that the system picker's result callback turns picked content uris into media items. A
 * test provider under the authority picked answers type and query calls by file extension and
 * name. The callback is asked for videos and photos only. The test then polls the main looper
 * until the import listener receives its list. It checks names, types, file paths, durations and
 * size in the original order, with the audio uri left out.
 */
package picker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import app.handlers.ResultHandler
import app.importer.listener.ImportListener
import app.media4.MediaHelper
import gallery.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The system picker's result: the picked uris become media items through ProcessingCoroutine and MediaUriResolver. */
@RunWith(RobolectricTestRunner::class)
class PickerResultCallbackTest {
    /**
     * Answers only reads: the type comes from the name's extension, and the query returns one row
     * built from the name.
     */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * The text after the first dot picks the type; anything but mp4 or jpg, such as c.mp3, is
         * audio/mpeg.
         */
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfter('.')) {
            "mp4" -> "video/mp4"
            "jpg" -> "image/jpeg"
            else -> "audio/mpeg"
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val name = uri.lastPathSegment!!
            // With no projection the row has display name, size and _data columns.
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "_data")
            return MatrixCursor(columns).apply {
                // _data becomes /sdcard/<name>, size is the string 1234, and every other column is
                // the name itself.
                addRow(columns.map { if (it == "_data") "/sdcard/$name" else if (it == OpenableColumns.SIZE) "1234" else name })
            }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun pickedUrisOfTheAskedTypesBecomeItemsInOrder() {
        Robolectric.buildContentProvider(PickedFiles::class.java).create("picked")
        // Only a.mp4 gets a duration; b.jpg has none, which is why its expected duration is 0.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        var imported: ArrayList<MediaItem>? = null
        val listener = object : ImportListener {
            override fun onMediaListImported(items: ArrayList<MediaItem>?) { imported = items }
            override fun onMediaImported(item: MediaItem?) = Unit
        }
        val callback = PickerResultCallback(
            CoroutineScope(SupervisorJob()), MediaHelper(28), ApplicationProvider.getApplicationContext(),
            ResultHandler(1), arrayListOf(MediaType.VIDEO, MediaType.PHOTO), listener
        )

        // c.mp3 resolves to audio/mpeg, a type not in the asked list, and is expected to be
        // dropped.
        callback(listOf("a.mp4", "b.jpg", "c.mp3").map { Uri.parse("content://picked/$it") })
        // The items are delivered asynchronously, so the loop idles the main looper every 20 ms
        // for up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (imported == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Fails here if the deadline passed with no list delivered.
        val items = imported!!
        assertEquals(listOf("a.mp4", "b.jpg"), items.map { it.displayName })
        assertEquals(listOf(MediaType.VIDEO, MediaType.PHOTO), items.map { it.mimeType })
        assertEquals(listOf("/sdcard/a.mp4", "/sdcard/b.jpg"), items.map { it.filePath })
        assertEquals(listOf(3000L, 0L), items.map { it.duration })
        // The size comes from the provider's string column 1234, read as a Long.
        assertEquals(1234L, items[0].size)
    }
}
