package app.resourceloader

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.RequestOptions

class ResourceUriKeyer : KeyProvider<Uri?> {
    override fun getKey(t: Uri?, options: RequestOptions): String {
        // Callers must pass a non-null URI; a null value throws here.
        val resourceUri = t!!
        return if (resourceUri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // android.resource URIs can resolve differently in night mode, so the mode is part of the key
            val context = options.context
            // Only the night bits of uiMode enter the key, so other UI mode changes keep the same
            // key.
            resourceUri.toString() + "-" + (context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else resourceUri.toString()
    }
}
