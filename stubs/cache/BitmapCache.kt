// Stands in for Coil's WeakMemoryCache (internal to coil-base) and its entry, as TypedHolder kind 13 (RealWeakMemoryCache) implements them; the key is Coil's MemoryCache.Key.
package cache

import android.graphics.Bitmap
import app.ui4.CacheValue
import java.lang.ref.WeakReference

typealias CacheKey = coil.memory.MemoryCache.Key

interface BitmapCache {
    fun get(key: CacheKey): CacheValue?

    fun put(key: CacheKey, bm: Bitmap, extras: Map<String, String>?, size: Int)

    fun clear()

    fun trimMemory(level: Int)
}

class CacheEntry(val identityHashCode: Int, val bitmapRef: WeakReference<Bitmap>, val extras: Map<String, String>?, val size: Int)
