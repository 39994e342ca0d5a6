package app.download

import B3.B_2
import app.slider.defaults.MediaFileManager
import cc.z_2
import q0.l_2
import U9.a_2
import jc.d_2

object DownloadCache {
    val lock = B_2()
    val coroutineScope: a_2 = z_2.c(l_2.t(z_2.f(), d_2.t))
    val informations = mutableMapOf<String, DownloadInformation>()

    fun find(folderPath: String, filePath: String): DownloadInformation? {
        // Every lookup creates the folder if it is absent, even when nothing is cached.
        var folder = java.io.File(MediaFileManager.appFilesRoot.toString(), folderPath)
        if (!folder.exists()) folder.mkdirs()

        folder = java.io.File(folder.toString(), filePath)
        // Keys are full paths under the app files root. Unknown paths give null.
        return if (informations.containsKey(folder.path)) informations[folder.path] else null
    }
}
