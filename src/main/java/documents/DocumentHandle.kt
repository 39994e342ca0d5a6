package documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** A single document by its uri (ActionDispatcher kind 17 checks an output is gone): [exists] asks DocumentFile. */
class DocumentHandle(val kind: Int, val isTree: Boolean) {
    lateinit var context: Context
    lateinit var uri: Uri

    fun exists(): Boolean = DocumentFile.fromSingleUri(context, uri)?.exists() == true
}
