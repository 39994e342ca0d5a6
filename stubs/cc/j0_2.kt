// Stands in for kotlinx.coroutines.JobSupport's statics under R8's holder name cc.j0_2: `s` is its
// parent handle's field updater (the library's private _parentHandle$volatile$FU, by reflection).
package cc

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

object j0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val s: AtomicReferenceFieldUpdater<Any, Any?> = Class.forName("kotlinx.coroutines.JobSupport")
        .getDeclaredField("_parentHandle\$volatile\$FU").apply { isAccessible = true }.get(null) as AtomicReferenceFieldUpdater<Any, Any?>
}
