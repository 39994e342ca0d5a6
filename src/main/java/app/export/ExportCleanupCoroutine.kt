package app.export

import app.slider.defaults.MediaFileManager
import java.io.File

/**
 * The cleanup after an export: the texts that ExportContinuation rendered to images for the
 * engine (TemporaryImageDirectory under the app's files) are deleted.
 */
class ExportCleanupCoroutine {
    fun runCleanup() {
        File(MediaFileManager.appFilesRoot, "TemporaryImageDirectory").deleteRecursively()
    }
}
