package app.util

import android.content.Context
import android.net.Uri

/** Paths and names of the media files a project's uris stand for. */
object FileUtils {
    /** The file path of [uri]: the path of a file uri or a plain path, else the MediaStore's DATA column. */
    fun getPath(context: Context, uri: String): String {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == null || parsed.scheme == "file") {
            return parsed.path ?: uri
        }
        context.contentResolver.query(parsed, arrayOf("_data"), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                return it.getString(0)
            }
        }
        return uri
    }

    /** The last path segment of [uri], e.g. "clip.mp4". */
    fun getFileName(uri: String): String {
        return Uri.parse(uri).lastPathSegment ?: uri
    }
}
