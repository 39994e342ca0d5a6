// Stands in for Coil's MemoryCache.Value under the name TypedHolder uses (the real class, made with the entry's extras).
package app.ui4

import android.graphics.Bitmap

typealias CacheValue = coil.memory.MemoryCache.Value

fun CacheValue(bitmap: Bitmap, extras: Map<String, String>?): CacheValue = coil.memory.MemoryCache.Value(bitmap, extras.orEmpty())
