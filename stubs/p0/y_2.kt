@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for Compose's snapshot classes under their shrunk names: p0.y_2 TransparentObserverMutableSnapshot
// (r/s its read/write observers, t its thread id), p0.z_2 TransparentObserverSnapshot (h its read observer,
// i its thread id), p0.b_2 MutableSnapshot; on a Snapshot, u is takeNestedSnapshot, j makeCurrent, c dispose,
// and Snapshot's q(previous) restoreCurrent (which only sets the thread's snapshot, so R8 made it static);
// on the thread's snapshot holder (SnapshotThreadLocal) n is get.
package p0

import androidx.compose.runtime.internal.SnapshotThreadLocal
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot

typealias y_2 = TransparentObserverMutableSnapshot
typealias z_2 = TransparentObserverSnapshot
typealias b_2 = MutableSnapshot

/** TransparentObserverMutableSnapshot's constructor, which is internal to the runtime. */
fun y_2(parent: MutableSnapshot?, readObserver: ((Any?) -> Unit)?, writeObserver: ((Any?) -> Unit)?, mergeParentObservers: Boolean, ownsParentSnapshot: Boolean): Snapshot =
    TransparentObserverMutableSnapshot(parent, readObserver, writeObserver, mergeParentObservers, ownsParentSnapshot)

var y_2.r: ((Any) -> Unit)?
    get() = readObserver
    set(value) { readObserver = value }
var y_2.s: ((Any) -> Unit)?
    get() = writeObserver
    set(value) { writeObserver = value }
val y_2.t: Long get() = threadId

var z_2.h: ((Any) -> Unit)?
    get() = readObserver
    set(value) { readObserver = value }
val z_2.i: Long get() = threadId

fun Snapshot.u(readObserver: ((Any) -> Unit)?): Snapshot = takeNestedSnapshot(readObserver)
fun Snapshot.j(): Snapshot? = makeCurrent()
fun Snapshot.c() = dispose()
fun Snapshot.Companion.q(previous: Snapshot?) = l_2.b.set(previous)

fun <T> SnapshotThreadLocal<T>.n(): T? = get()
