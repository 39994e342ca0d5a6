package com.draranor.video_editor.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    /** Answers the shared file's name/size and the MediaStore row with the same name and size. */
    class VideoProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val row = projection!!.map {
                when (it) {
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE -> "clip.mp4"
                    MediaStore.Video.Media.SIZE -> 1234L
                    MediaStore.Video.Media.DURATION -> 5000L
                    else -> 7L
                }
            }
            // The MediaStore lookup must ask for the shared file's own name and size.
            if (selection != null && args!!.toList() != listOf("clip.mp4", "1234")) return cursor
            cursor.addRow(row)
            return cursor
        }
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun sharedVideoReachesMainActivityWithItsExtras() {
        Robolectric.buildContentProvider(VideoProvider::class.java).create("shared.videos")
        Robolectric.buildContentProvider(VideoProvider::class.java).create(MediaStore.AUTHORITY)
        val videoUri = Uri.parse("content://shared.videos/clip.mp4")
        val share = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, videoUri)

        val shareActivity = Robolectric.buildActivity(ShareActivity::class.java, share).setup().get()
        val toSplash = shadowOf(shareActivity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)

        // The splash hands every extra of the share on to MainActivity after its delay.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("FROM_Share_Activity_KEY", false))
        assertEquals(videoUri.toString(), next.getStringExtra("FROM_Share_Activity_Video_Uri"))
        assertEquals(arrayListOf("clip.mp4"), next.getStringArrayListExtra("FileNames"))
        assertEquals(arrayListOf("1234"), next.getStringArrayListExtra("FileSizes"))
        // The file list carries the matched MediaStore row, not the shared URI.
        @Suppress("DEPRECATION")
        assertEquals(arrayListOf("content://media/external/video/media/7"), next.getSerializableExtra("FileUris"))
    }

    /** Knows no file: every cursor is empty. It binds its arguments as SQLite does, so it refuses a null one. */
    class EmptyProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String?>?, sort: String?): Cursor {
            require(args == null || null !in args) { "the bind value is null" }
            return MatrixCursor(projection)
        }
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A share whose provider gives no name or size for the video finds no MediaStore row: nothing opens, nothing crashes, and the share screen closes. */
    @Test
    fun aSharedVideoWithoutANameOpensNothing() {
        Robolectric.buildContentProvider(EmptyProvider::class.java).create("shared.videos")
        Robolectric.buildContentProvider(EmptyProvider::class.java).create(MediaStore.AUTHORITY)
        val share = Intent(Intent.ACTION_SEND).setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://shared.videos/clip.mp4"))

        val shareActivity = Robolectric.buildActivity(ShareActivity::class.java, share).setup().get()

        assertNull(shadowOf(shareActivity).nextStartedActivity)
        assertTrue(shareActivity.isFinishing)
    }

}
