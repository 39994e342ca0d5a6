@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for the snapshot system's globals in androidx.compose.runtime.snapshots.SnapshotKt (R8 name
// p0.l_2): c is its lock, d its set of open snapshots (a private field of SnapshotKt, reached by reflection),
// b the thread's current snapshot (threadSnapshot, private too), h createTransparentSnapshotWithNoParentReadObserver
// (private), l mergedReadObserver; a its emptyLambda, f advanceGlobalSnapshot(block), h (a property) applyObservers
// (all private), as ProcessingCoroutine's copy of Snapshot.registerApplyObserver reads them.
package p0

import androidx.compose.runtime.internal.SnapshotThreadLocal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet

object l_2 {
    private val openSnapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        .getDeclaredField("openSnapshots").apply { isAccessible = true }

    @JvmStatic
    val c: Any get() = androidx.compose.runtime.snapshots.lock

    @JvmStatic
    var d: SnapshotIdSet
        get() = openSnapshots.get(null) as SnapshotIdSet
        set(value) = openSnapshots.set(null, value)

    private val snapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val threadSnapshot = snapshotKt.getDeclaredField("threadSnapshot").apply { isAccessible = true }
    private val createTransparent = snapshotKt.getDeclaredMethod(
        "createTransparentSnapshotWithNoParentReadObserver", Snapshot::class.java, Function1::class.java, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val b: SnapshotThreadLocal<Snapshot?> get() = threadSnapshot.get(null) as SnapshotThreadLocal<Snapshot?>

    @JvmStatic
    fun h(previous: Snapshot?, readObserver: ((Any) -> Unit)?, ownsPrevious: Boolean): Snapshot =
        createTransparent.invoke(null, previous, readObserver, ownsPrevious) as Snapshot

    @JvmStatic
    val a: Any get() = snapshotKt.getDeclaredField("emptyLambda").apply { isAccessible = true }.get(null)!!

    @JvmStatic
    fun f(block: Any): Any? = snapshotKt.getDeclaredMethod("advanceGlobalSnapshot", Function1::class.java)
        .apply { isAccessible = true }.invoke(null, block)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    var h: List<Any?>
        get() = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }.get(null) as List<Any?>
        set(value) = snapshotKt.getDeclaredField("applyObservers").apply { isAccessible = true }.set(null, value)

    @JvmStatic
    fun l(readObserver: ((Any) -> Unit)?, parentObserver: ((Any) -> Unit)?, merge: Boolean): ((Any) -> Unit)? =
        androidx.compose.runtime.snapshots.mergedReadObserver(readObserver, parentObserver, merge)
}
