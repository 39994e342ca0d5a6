// Stands in for androidx.compose.runtime.snapshots.SnapshotStateList under its shrunk name p0.o_2
// (same members). The compiled-form code uses it without type arguments, so it stands for SnapshotStateList<Any?>.
package p0

typealias o_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
