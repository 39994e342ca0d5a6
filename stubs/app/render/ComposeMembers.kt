// Compose runtime members under the names TaskDispatcher kinds 10 and 19 read them by (extensions in its package, since the
// receivers are the real types; private to Compose, reached by reflection): Recomposer's stateLock, deriveStateLocked, state's value and
// closeCause; SnapshotStateObserver's observedScopeMapsLock, sendingNotifications, observedScopeMaps and drainChanges.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import snapshots.EntryVector
import snapshots.SnapshotEntry

private fun member(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

val Recomposer.lock: Any get() = member(Recomposer::class.java, "stateLock").get(this)

@Suppress("UNCHECKED_CAST")
fun Recomposer.takeAwaiter(): CancellableContinuation<Unit>? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }.invoke(this) as CancellableContinuation<Unit>?

/** Recomposer.state (deprecated) is its _state flow, so its current value. */
val Flow<Recomposer.State>.value: Recomposer.State get() = (this as StateFlow<Recomposer.State>).value

val Recomposer.closeCause: Throwable? get() = member(Recomposer::class.java, "closeCause").get(this) as Throwable?

val SnapshotStateObserver.lock: Any get() = member(SnapshotStateObserver::class.java, "observedScopeMapsLock").get(this)

var SnapshotStateObserver.running: Boolean
    get() = member(SnapshotStateObserver::class.java, "sendingNotifications").getBoolean(this)
    set(value) = member(SnapshotStateObserver::class.java, "sendingNotifications").setBoolean(this, value)

val SnapshotStateObserver.snapshots: EntryVector
    get() {
        val maps = member(SnapshotStateObserver::class.java, "observedScopeMaps").get(this) as androidx.compose.runtime.collection.MutableVector<*>
        return EntryVector(Array(maps.size) { SnapshotEntry(maps.content[it]!!) }, maps.size)
    }

fun SnapshotStateObserver.shouldContinue(): Boolean =
    SnapshotStateObserver::class.java.getDeclaredMethod("drainChanges").apply { isAccessible = true }.invoke(this) as Boolean
