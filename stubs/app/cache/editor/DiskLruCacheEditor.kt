// Stands in for Glide's DiskLruCache.Editor under the name DiskCacheWrapper uses: its cache (`entry`), the file of its
// one value, the committed flag and abort.
package app.cache.editor

import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File

class DiskLruCacheEditor(val entry: Any, val editor: DiskLruCache.Editor) {
    var committed = false

    val file: File get() = editor.getFile(0)

    fun abort() = editor.abort()
}
