// Stands in for androidx.compose.runtime.snapshots.SnapshotStateObserver under the name snapshot.SnapshotRunner. Its
// change executor comes as IndexedAction(28), whose kind is not told: the changes run where they are reported.
package snapshot

import androidx.compose.runtime.snapshots.SnapshotStateObserver

@Suppress("UNUSED_PARAMETER")
fun SnapshotRunner(executor: Any?): SnapshotStateObserver = SnapshotStateObserver { it() }
