// Stands in for Coil's memory caches under the names MediaPickerComponent's copy of Coil's
// RealStrongMemoryCache uses: the StrongMemoryCache interface under its member names (onTrimMemory,
// clearCache, getCachedEntry, putInCache), MemoryCache.Key/Value, the LRU map and its entries, and
// the WeakMemoryCache (Coil's own, through reflection since Coil keeps it internal).
package memorycache

import android.graphics.Bitmap

typealias CacheKey = coil.memory.MemoryCache.Key
typealias CachedImage = coil.memory.MemoryCache.Value

interface StrongCache {
    fun onTrimMemory(level: Int)
    fun clearCache()
    fun getCachedEntry(key: CacheKey): CachedImage?
    fun putInCache(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)
}

/** RealStrongMemoryCache.InternalValue */
class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)

/** RealStrongMemoryCache's LruCache: entries weigh their byte count */
class BitmapLruCache(maxSize: Int, val owner: StrongCache) : androidx.collection.LruCache<CacheKey, CacheValue>(maxSize) {
    override fun sizeOf(key: CacheKey, value: CacheValue): Int = value.size
}

/** Coil's WeakMemoryCache (the real one, given by Coil) */
class WeakCache(val real: Any) {
    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        Class.forName("coil.memory.WeakMemoryCache")
            .getMethod("set", CacheKey::class.java, Bitmap::class.java, Map::class.java, Int::class.javaPrimitiveType)
            .invoke(real, key, bitmap, extras, size)
    }
}
