// Stands in for Glide's com.bumptech.glide.disklrucache.DiskLruCache under the name and members DiskCacheWrapper uses
// (R8's forms): open(directory, maxSize) with Glide's app version 1 and one value per entry, get's entry with its files
// as `value`, edit, and the static commit(cache, editor, success) = completeEdit.
package app.cache.disklru

import app.cache.editor.DiskLruCacheEditor
import java.io.File

class DiskLruCache(val cache: com.bumptech.glide.disklrucache.DiskLruCache) {
    class Entry(val value: Array<File>)

    fun get(key: String): Entry? = cache.get(key)?.let { Entry(arrayOf(it.getFile(0))) }

    fun edit(key: String): DiskLruCacheEditor? = cache.edit(key)?.let { DiskLruCacheEditor(this, it) }

    companion object {
        @JvmStatic
        fun open(directory: File, maxSize: Long): DiskLruCache =
            DiskLruCache(com.bumptech.glide.disklrucache.DiskLruCache.open(directory, 1, 1, maxSize))

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun commit(cache: DiskLruCache, editor: DiskLruCacheEditor, success: Boolean) =
            if (success) editor.editor.commit() else editor.editor.abort()
    }
}
