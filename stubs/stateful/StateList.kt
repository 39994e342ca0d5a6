// Stands in for androidx.compose.runtime.snapshots.SnapshotStateList under the name stateful.StateList.
package stateful

typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
