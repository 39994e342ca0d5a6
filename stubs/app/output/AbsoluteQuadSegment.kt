// Stands in for Compose's SnapshotStateList (mutableStateListOf) under the name OutputFileState gives it.
package app.output

typealias AbsoluteQuadSegment<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
