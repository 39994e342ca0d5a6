package helper

import android.net.Uri
import app.media.util.MediaUriResolver
import bridge.AndroidInterfaceHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resolves a picked item's uri to a file path (MediaUriResolver.getFilePathFromUri, copying into
 * the cache under [name] where there is no file) and resumes [continuation] with it; with the uri
 * itself where nothing resolves.
 */
class MediaPathHelper(continuation: Continuation<String>, uri: String, name: String?) {
    init {
        val context = AndroidInterfaceHolder.androidInterface!!.activity
        continuation.resume(MediaUriResolver.getFilePathFromUri(context, Uri.parse(uri), name) ?: uri)
    }
}
