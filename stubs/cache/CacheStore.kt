// Stands in for Coil's strong memory cache (internal to coil-base) as MediaUriResolver's empty cache implements it; an entry is Coil's MemoryCache.Value.
package cache

import android.graphics.Bitmap

typealias CacheResult = coil.memory.MemoryCache.Value

interface CacheStore {
    fun getCachedEntry(key: CacheKey): CacheResult?

    fun putInCache(key: CacheKey, value: Bitmap, tags: Map<*, *>, attempts: Int)

    fun clearCache()
}
