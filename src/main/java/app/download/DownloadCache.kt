/*
 * Holds one process-wide map of download records, keyed by full file path, along with a shared
 * lock and an IO-dispatched coroutine scope.
 */
package app.download

import app.slider.defaults.MediaFileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DownloadCache {
    val lock = Any()
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val informations = mutableMapOf<String, DownloadInformation>()

    /**
     * Creates the folder under the files root if it is missing, then returns the record stored
     * under the joined path, or null if there is none.
     */
    fun find(folderPath: String, filePath: String): DownloadInformation? {
        var folder = java.io.File(MediaFileManager.appFilesRoot.toString(), folderPath)
        if (!folder.exists()) folder.mkdirs()

        folder = java.io.File(folder.toString(), filePath)
        return if (informations.containsKey(folder.path)) informations[folder.path] else null
    }
}
