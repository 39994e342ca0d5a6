package errortracking

import com.draranor.iPlayer.jni.JniWrapper
import java.io.File
import app.slider.defaults.MediaFileManager

/**
 * The native engine's error tracker: it records engine errors in a file under the app's files.
 */
object ErrorReporting {
    val errorTracker: JniWrapper by lazy { JniWrapper() }

    /** The file the tracker writes to. */
    val trackerId: String
        get() = File(MediaFileManager.appFilesRoot, "ErrorTracker.txt").path

    /** The tracker under the name the editor's session task reads it by, and the package its reports come from. */
    val jniWrapper: JniWrapper
        get() = errorTracker

    var label: String = ""

    fun setAppPackage(packageName: String) {
        label = packageName
        errorTracker.setAppPackageName(packageName)
    }

    // The same under the names EditorActivity sets the tracker up by (player.PlayerHost).
    val errorReporter: JniWrapper
        get() = errorTracker

    val trackerConfig: String
        get() = trackerId

    fun setPackageName(packageName: String) = setAppPackage(packageName)
}
