package storage

import app.slider.defaults.MediaFileManager
import assetserver.AssetHost

/** The asset files under the app's files folder, through MediaFileManager. */
object FileStorage {
    fun folderPath(folderName: String) = MediaFileManager.getOrCreateFolder(folderName)

    fun exists(folder: String, fileName: String) = MediaFileManager.fileExists(folder, fileName)

    fun filePath(folder: String, fileName: String) = MediaFileManager.joinPath(folder, fileName)

    fun write(folder: String, fileName: String, bytes: ByteArray) = MediaFileManager.writeBytes(folder, fileName, bytes)

    /** The address to download from: the listed URL as MediaFileManager decodes it, on the server the app is set to. */
    fun resolveUrl(url: String) = AssetHost.url(MediaFileManager.decryptString(url) ?: url)
}
