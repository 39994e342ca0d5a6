@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for androidx.compose.runtime.snapshots.SnapshotIdSet under its shrunk name p0.k.
package p0

typealias k = androidx.compose.runtime.snapshots.SnapshotIdSet
