// Stands in for androidx.compose.runtime.snapshots.Snapshot under its shrunk name p0.f_2.
package p0

typealias f_2 = androidx.compose.runtime.snapshots.Snapshot
