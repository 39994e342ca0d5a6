// Stands in for androidx.compose.ui.Alignment under its shrunk name r0.e_2 (its `a` is align over
// packed IntSizes, giving the packed IntOffset; in app/editor/MultiLambdaMembers.kt).
package r0

typealias e_2 = androidx.compose.ui.Alignment
