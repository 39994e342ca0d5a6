package app.model2

import java.io.File
import model.AudioStorageType
import sound.model.SoundAudioModel
import app.slider.defaults.MediaFileManager
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

data class SoundAudioDraftModel(
    val uuid: String = "",
    val categoryID: Int = -1,
    val soundAudioID: Int = -1,
    val audioType: AudioStorageType = AudioStorageType.NONE,
    val uri: String = "",
    @JvmField val displayName: String = "",
    val shortDescription: String = "",
    val filePath: String = "",
    val fileFolder: String = "",
    val thumbnailPath: String = "",
    val duration: Long = 0L,
    val thumbnailURL: String = "",
    val audioURL: String = "",
    private var isPro: Boolean = false,
    val soundAudioModel: SoundAudioModel = SoundAudioModel(),
) {
    /**
     * Declared in the body, so flag is left out of equals, hashCode, toString and copy.
     */
    var flag: Boolean? = null

    /** audioType under the name EditorContext's sound row reads it by. */
    val storageType: AudioStorageType
        get() = audioType

    // Local folder for this audio under the app's files root, created when missing
    val folderPath: String = run {
        // This runs in the constructor, so every instance, including each copy(), touches the disk
        // on the calling thread. With the default IDs, both path segments are -1 and all such
        // drafts share one folder.
        val privateDraftRelativePath = "sound/favorite/folder/" + "/$categoryID/$soundAudioID"
        val folder = File(MediaFileManager.appFilesRoot, privateDraftRelativePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        folder.toString()
    }

    /**
     * Whether this sound is a favourite: its folder's favourite.flag holds "1". The answer is kept
     * in [flag] once the file has been read.
     */
    suspend fun runInBackground() = withContext(IO) {
        val self = this@SoundAudioDraftModel

        var value = self.flag
        // The file is read only while flag is still null.
        if (value == null) {
            val f = java.io.File(self.folderPath, "favourite.flag")
            if (f.exists().not()) {
                // When the flag file is first created, false is returned but flag stays
                // null, so the next call checks the file again.
                f.writeText("0")
                value = false
            } else {
                val reader = java.io.InputStreamReader(
                    java.io.FileInputStream(f),
                    java.nio.charset.StandardCharsets.UTF_8
                )
                reader.use { r ->
                    val writer = java.io.StringWriter()
                    val buffer = CharArray(8192)
                    // Reads in 8192-char chunks until read returns -1.
                    var read = r.read(buffer)
                    while (read >= 0) {
                        writer.write(buffer, 0, read)
                        read = r.read(buffer)
                    }
                    val content = writer.toString()
                    // Only content that trims to exactly "1" counts as true. For example,
                    // "1\n" gives true, while "01" or "true" give false.
                    value = content.trim().equals("1")
                }
                self.flag = value
            }
        }
        value!!
    }

}
