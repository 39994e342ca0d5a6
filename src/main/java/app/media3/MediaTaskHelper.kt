package app.media3

import android.content.Intent
import android.net.Uri
import com.draranor.video_editor.activity.MainActivity
import app.permission.PermissionHelper
import commands.CommandBuilder
import helper.ActivityHelper
import permission.PermissionCallback
import model.ShareType

/**
 * Kind 19 builds commands.CommandBuilder's reverse command from [primary] (input), [secondary]
 * (output) and [tertiary] (preset); the file list form shares files through the system chooser.
 */
class MediaTaskHelper {
    private val kind: Int
    private val files: ArrayList<Uri>
    private val shareType: ShareType
    private val callback: ((Any?) -> Any?)?
    var primary = ""
    var secondary = ""
    var tertiary = ""

    constructor(kind: Int) {
        this.kind = kind
        files = arrayListOf()
        shareType = ShareType.OTHERS
        callback = null
    }

    constructor(files: ArrayList<Uri>, shareType: ShareType, callback: (Any?) -> Any?) {
        kind = 0
        this.files = files
        this.shareType = shareType
        this.callback = callback
    }

    private var permissions: PermissionHelper? = null

    /** The permission form (EditorActionHandler kind 5): PermissionHelper's request for [tag]'s permissions. */
    constructor(activity: MainActivity, tag: String) : this(0) {
        permissions = PermissionHelper(activity, tag)
    }

    /** Asks for the permissions; the pending request MainActivity keeps (null when they are held). */
    fun createLauncher(): ActivityHelper? = permissions!!.request()

    fun requestPermission(callback: PermissionCallback) = permissions!!.setOnResult(callback)

    fun buildReverseCommand(): Array<String> = CommandBuilder(kind).let {
        it.inputPath = primary
        it.outputPath = secondary
        it.preset = tertiary
        it.build()
    }

    /** Offers [files] to the apps that take videos, then tells the callback which share it was. */
    fun shareVideo(activity: MainActivity) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("video/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
        callback?.invoke(shareType)
    }
}
