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

    fun setAppPackage(packageName: String) {
        errorTracker.setAppPackageName(packageName)
    }
}
