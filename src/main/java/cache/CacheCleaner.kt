package cache

import android.util.LongSparseArray
import theme.ThemeKey

/** Empties a theme's cache (DispatchRunnable kind 11). */
object CacheCleaner {
    fun clear(key: ThemeKey?, cache: LongSparseArray<*>?) {
        cache?.clear()
    }
}
