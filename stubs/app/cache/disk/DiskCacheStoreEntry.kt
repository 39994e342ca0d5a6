// Stands in for Glide's DiskCacheWriteLocker.WriteLock (private there): the lock of one safe key and the count of
// writers holding it.
package app.cache.disk

import java.util.concurrent.locks.ReentrantLock

class DiskCacheStoreEntry {
    val lock = ReentrantLock()
    var count = 0
}
