/*
 * Receives a video shared from another app through ACTION_SEND and resolves it to a MediaStore
 * video. It first reads the shared item's display name and size, then looks up a MediaStore row
 * with the same name and size. From that row it builds a content URI and reads the duration. The
 * name, URI, size and duration go as extras to SplashActivity on first creation, or directly to
 * MainActivity when the running instance gets a new intent. getVideoUri only screens the intent,
 * and launchWithVideo does all the querying and launching.
 */
package com.draranor.video_editor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import i.j
import model.MediaType

class ShareActivity : j() {

    companion object {
        /**
         * Only an ACTION_SEND intent whose type starts with "video/" yields a URI. For example,
         * "video/mp4" passes, while "image/png" or any other action falls through to the log and
         * returns null.
         */
        fun getVideoUri(from: Intent): Uri? {
            // Check if the intent action is ACTION_SEND
            if (Intent.ACTION_SEND == from.action) {
                // Check if the intent type is "video/" mime type
                if (from.type?.startsWith("video/") == true) {
                    // Get the video URI from extra value
                    return from.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                }
            }
            Log.d("URIError", "VideoUri is Null")
            return null
        }
    }

    private fun launchWithVideo(intent: Intent, videoUri: Uri) {
        // SplashActivity reads these two keys, and when the flag is true it copies all of this
        // intent's extras on to MainActivity.
        intent.putExtra("FROM_Share_Activity_KEY", true)
        intent.putExtra("FROM_Share_Activity_Video_Uri", videoUri.toString())

        // get the displayName and size from the video uri
        val projection = arrayOf(MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE)
        // This first query reads from the shared URI itself. If the cursor is null or empty, both
        // displayName and size stay null.
        val cursor = contentResolver.query(videoUri, projection, null, null, null)
        var displayName: String? = null
        var size: Long? = null
        if (cursor != null && cursor.moveToFirst()) {
            val displayNameColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            displayName = cursor.getString(displayNameColumnIndex)

            val sizeColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
            size = cursor.getLong(sizeColumnIndex)
        }
        cursor?.close()

        // find the media store entry that matches the same attributes
        val mProjection =
            arrayOf(MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media._ID)
        val mSelection = "${MediaStore.Video.Media.DISPLAY_NAME} LIKE ? AND ${MediaStore.Video.Media.SIZE} LIKE ?"
        // LIKE with no wildcards compares whole values, so a shared file "clip.mp4" of 2048 bytes
        // gives the arguments ["clip.mp4", "2048"]. When no size was read, size.toString() gives
        // the text "null".
        val mSelectionArgs = arrayOf(displayName ?: "", size.toString())

        // Query MediaStore to retrieve video metadata
        val mCursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            mProjection,
            mSelection,
            mSelectionArgs,
            null
        )

        // The use block closes the cursor, and only the first matching row is read even if several
        // rows match.
        mCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                var duration: Long? = null

                // The name that is forwarded comes from the TITLE column, not DISPLAY_NAME.
                val mDisplayNameColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.TITLE)
                val mSizeColumnIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)

                val mDisplayName = cursor.getString(mDisplayNameColumnIndex)
                val mSize = cursor.getLong(mSizeColumnIndex)

                // Build the content uri of the matched video
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val videoId = cursor.getLong(idIndex)
                // This local videoUri shadows the parameter. The URI that is forwarded is the
                // MediaStore one built from _ID, so id 42 becomes EXTERNAL_CONTENT_URI/42, not the
                // shared URI.
                val videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId.toString())
                val retriever = MediaMetadataRetriever()
                // The value is kept in microseconds, so 5000 ms is stored as 5,000,000. Any
                // exception from setDataSource or from parsing leaves duration null, and it is
                // then sent as 0.
                try {
                    // Set the data source of the MediaMetadataRetriever
                    retriever.setDataSource(this, videoUri)


                    // The MediaMetadataRetriever gives the duration in milliseconds,
                    // which is multiplied by 1000
                    duration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLong()?.times(1000)

                } catch (e: Exception) {
                } finally {
                    // The retriever is released in finally, so this happens whether or not
                    // extraction threw.
                    retriever.release()
                }

                // Each extra is a one-element collection, so the name, URI, size and duration line
                // up at index 0.
                intent.apply {
                    putExtra("REQUESTED_FOR_MEDIA_TYPE", MediaType.VIDEO)
                    putStringArrayListExtra(
                        "FileNames",
                        arrayListOf(mDisplayName)
                    )
                    // Unlike its neighbours, this ArrayList goes in through putExtra's
                    // Serializable overload rather than putStringArrayListExtra.
                    putExtra(
                        "FileUris",
                        arrayListOf(videoUri.toString())
                    )
                    putStringArrayListExtra(
                        "FileSizes",
                        arrayListOf(mSize.toString())
                    )
                    putExtra(
                        "FileDurations",
                        longArrayOf(duration ?: 0L)
                    )

                }
                // Nothing is launched when no MediaStore row matches; the failure is logged and the
                // share screen closes.
                startActivity(intent)
            } else {
                // This logs the shared URI from the parameter, because the shadowing videoUri
                // exists only inside the matched branch.
                Log.e("VideoInfo", "Failed to retrieve video metadata for URI: $videoUri")
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A smallest width of 600dp or more counts as a tablet, and only smaller devices are
        // locked to portrait.
        val isTablet = resources.configuration.smallestScreenWidthDp >= 600
        if (!isTablet) {
            @SuppressLint("SourceLockedOrientationActivity")
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // On first creation the flow goes through SplashActivity. When getVideoUri returns null,
        // nothing is started here.
        val videoUri = getVideoUri(intent)
        videoUri?.let {
            launchWithVideo(Intent(this, SplashActivity::class.java), videoUri)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see this new share. This path skips the splash and
        // starts MainActivity directly.
        setIntent(intent)
        val videoUri = getVideoUri(intent)
        videoUri?.let {
            launchWithVideo(Intent(this, MainActivity::class.java), videoUri)
        }
    }
}
