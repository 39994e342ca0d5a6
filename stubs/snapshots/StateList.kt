// Stands in for androidx.compose.runtime.snapshots.SnapshotStateList under the name snapshots.StateList
// (ComposeUpdateLambda kind 1, the reorderable list PointerHandler passes).
package snapshots

typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
