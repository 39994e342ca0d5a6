package app.picker.model

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.media4.MediaHelper
import media.MediaModel
import model.MediaType
import java.io.File
import java.net.URLConnection

/** Lists a folder's media files for the picker (its search's full listing, EditorActionLambda kind 6): each image, video or audio file directly in it. */
object MediaFolderLoader {
    fun listFiles(folder: String?): List<MediaModel> =
        File(folder ?: return emptyList()).listFiles().orEmpty().filter { it.isFile }.mapNotNull { file ->
            val mime = URLConnection.guessContentTypeFromName(file.name) ?: return@mapNotNull null
            val type = MediaType.entries.firstOrNull { MediaHelper.matchesMediaType(it, mime.substringBefore('/')) }
                ?: return@mapNotNull null
            MediaModel(
                null, file.name, Uri.fromFile(file).toString(), file.path, file.length(), mime, null, type,
                null, file.lastModified(), null, mutableStateOf(false), mutableStateOf(0)
            )
        }
}
