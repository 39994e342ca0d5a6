package app.media3

import android.content.Intent
import android.net.Uri
import com.draranor.video_editor.activity.MainActivity
import model.ShareType

/**
 * Shares exported videos ([files], content URIs) through the system's share sheet for
 * [shareType] (EditorActionHandler kind 7, MediaActionHandler kind 0); [callback] is told true once
 * the sheet is open (the export screen mirrors it as its sharing flag).
 */
class MediaTaskHelper(val files: ArrayList<Uri>, val shareType: ShareType, val callback: (Any?) -> Any?) {

    fun shareVideo(activity: MainActivity) {
        val send = if (files.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, files[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        }
        send.type = "video/*"
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
        callback(true)
    }
}
