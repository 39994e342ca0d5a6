// Stands in for Compose's SnapshotStateObserver under the R8 name snapshots.SnapshotRunner and its private ObservedScopeMap as
// snapshots.SnapshotEntry (its invalidated scopes and onChanged, read by reflection), for app/render/TaskDispatcher kind 19 (sendNotifications).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshots

import androidx.collection.MutableScatterSet

typealias SnapshotRunner = androidx.compose.runtime.snapshots.SnapshotStateObserver

private fun read(target: Any, name: String): Any? =
    target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

/** The observer's scope maps, each as a SnapshotEntry. */
class EntryVector(val items: Array<Any?>, val size: Int)

@Suppress("UNCHECKED_CAST")
class SnapshotEntry(scopeMap: Any) {
    val map = ScopeSet(read(scopeMap, "invalidated") as MutableScatterSet<Any>)
    val callback = read(scopeMap, "onChanged") as (Any?) -> Unit
}

/** A scope map's invalidated set: its slots, their control bytes, and clear once notified. */
class ScopeSet(private val set: MutableScatterSet<Any>) {
    val keys: Array<Any?> get() = set.elements
    val metadata: LongArray get() = set.metadata

    fun trimRemoved() = set.clear()
}
