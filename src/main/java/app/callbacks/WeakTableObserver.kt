/*
 * Forwards table invalidations to a weakly held delegate. Once the delegate has been collected, it
 * removes itself from the tracker and lowers the per-table observer counts, starting a sync when a
 * table is left unobserved.
 */
package app.callbacks

import java.lang.ref.WeakReference
import kotlin.concurrent.withLock

class WeakTableObserver(val tracker: InvalidationTracker, delegate: ObserverDelegate) :
    TableObserver(delegate.tableNames) {
    val observerRef = WeakReference(delegate)

    override fun onInvalidated(tables: Set<String>) {
        val observer = observerRef.get()
        if (observer == null) {
            // A null result means this entry was already removed, so no count is lowered twice.
            val removed = tracker.observerMapLock.withLock {
                tracker.observerMap.remove(this@WeakTableObserver)
            }
            if (removed != null) {
                val counter = tracker.syncer.observedTableCounter
                var shouldSync = false
                counter.lock.withLock {
                    for (tableId in removed._tableIds) {
                        // a table that loses its last observer needs its triggers synced
                        if (counter.tableObserverCounts[tableId]-- == 1L) {
                            shouldSync = true
                            counter.needsSync = true
                        }
                    }
                }
                if (shouldSync) {
                    // Sync starts only after counter.lock has been released.
                    Pa.G_2.R { tracker.syncer.sync() }
                }
            }
        } else {
            observer.onInvalidated(tables)
        }
    }
}
