package helper

import android.net.Uri
import app.media.util.MediaUriResolver
import bridge.AndroidInterfaceHolder
import com.bumptech.glide.currentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resolves a picked item's uri to a file path (MediaUriResolver.getFilePathFromUri, copying into
 * the cache under [name] where there is no file) and resumes [continuation] with it; with the uri
 * itself where nothing resolves.
 */
class MediaPathHelper(continuation: Continuation<String>, uri: String, name: String?) {
    init {
        // EditorActivity's picker has no AndroidInterface: its activity is d_2.b's.
        val context = AndroidInterfaceHolder.androidInterface?.activity ?: com.bumptech.glide.d_2.b?.currentActivity()!!
        continuation.resume(MediaUriResolver.getFilePathFromUri(context, Uri.parse(uri), name) ?: uri)
    }
}
