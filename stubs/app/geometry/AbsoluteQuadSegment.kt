// Stands in for Compose's SnapshotStateList (mutableStateListOf) under the name the picker's GridModel gives its media list.
package app.geometry

typealias AbsoluteQuadSegment = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
