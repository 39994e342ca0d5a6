@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for the snapshot system's globals in androidx.compose.runtime.snapshots.SnapshotKt (R8 name
// p0.l_2): c is its lock, d its set of open snapshots (a private field of SnapshotKt, reached by reflection).
package p0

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
}
