@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for the runtime's StateObjectImpl under its shrunk name p0.u_2 (its f(kind) is
// isReadIn(ReaderKind(kind)); in app/editor/MultiLambdaMembers.kt).
package p0

typealias u_2 = androidx.compose.runtime.snapshots.StateObjectImpl
