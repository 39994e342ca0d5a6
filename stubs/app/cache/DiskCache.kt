// Stands in for okhttp's DiskLruCache under the name app.cache.DiskCache and the names its cleanup task (TaskCoroutine kind 18) reads: closed = initialized, disposed = closed, errorFlag = mostRecentTrimFailed, size = redundantOpCount, trim = rebuildJournal, failed = mostRecentRebuildFailed, lastError = journalWriter (private in okhttp: reflection).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache

import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSink

typealias DiskCache = DiskLruCache

private fun field(name: String) = DiskLruCache::class.java.getDeclaredField(name).apply { isAccessible = true }

val DiskLruCache.closed: Boolean get() = field("initialized").getBoolean(this)

val DiskLruCache.disposed: Boolean get() = field("closed").getBoolean(this)

var DiskLruCache.errorFlag: Boolean
    get() = field("mostRecentTrimFailed").getBoolean(this)
    set(value) = field("mostRecentTrimFailed").setBoolean(this, value)

val DiskLruCache.size: Int get() = field("redundantOpCount").getInt(this)

fun DiskLruCache.trim() = rebuildJournal()

var DiskLruCache.failed: Boolean
    get() = field("mostRecentRebuildFailed").getBoolean(this)
    set(value) = field("mostRecentRebuildFailed").setBoolean(this, value)

var DiskLruCache.lastError: BufferedSink?
    get() = field("journalWriter").get(this) as BufferedSink?
    set(value) = field("journalWriter").set(this, value)
