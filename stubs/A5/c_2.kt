// Stands in for the ObserverHandle that Snapshot.registerApplyObserver returns (R8 merged lambda A5.c_2, kind 21):
// d() is dispose, which hands on to the library's own handle body (registerApplyObserver's private lambda).
package A5

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

class c_2(val observer: Any, val kind: Int) : ObserverHandle {
    fun d() = dispose()

    override fun dispose() {
        Snapshot.Companion::class.java.getDeclaredMethod("registerApplyObserver\$lambda\$1", Function2::class.java)
            .apply { isAccessible = true }.invoke(null, observer)
    }
}
