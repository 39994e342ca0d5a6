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

    suspend fun runInBackground() = withContext(IO) {

    }

}
