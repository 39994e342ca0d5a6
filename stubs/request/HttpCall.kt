// Stands in for R8's merged class request.HttpCall in the Glide kinds DiskCacheWrapper makes: 23 DiskCacheWriteLocker
// (the locks by safe key, the pool of spare ones, release), 24 SafeKeyGenerator (safeKey).
package request

import app.cache.disk.DiskCacheStoreEntry
import app.support.ValueHolder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import java.util.ArrayDeque

class HttpCall(val kind: Int) {
    val entries = HashMap<String, DiskCacheStoreEntry>()
    val pool = ValueHolder(ArrayDeque<DiskCacheStoreEntry>())
    private val keys by lazy { SafeKeyGenerator() }

    fun safeKey(key: Key): String = keys.getSafeKey(key)

    // The writer of safeKey is done: the last one hands the lock back to the pool (at most 10 kept); then it is unlocked.
    @Suppress("UNCHECKED_CAST")
    fun release(safeKey: String) {
        val entry: DiskCacheStoreEntry
        synchronized(this) {
            entry = entries.getValue(safeKey)
            entry.count--
            if (entry.count == 0) {
                entries.remove(safeKey)
                val spare = pool.value as ArrayDeque<DiskCacheStoreEntry>
                synchronized(spare) { if (spare.size < 10) spare.offer(entry) }
            }
        }
        entry.lock.unlock()
    }
}
