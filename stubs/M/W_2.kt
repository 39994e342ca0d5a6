@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's TextDragObserver under its shrunk name M.W_2 (its `d` is onDrag of a
// packed Offset; in app/editor/MultiLambdaMembers.kt).
package M

typealias W_2 = androidx.compose.foundation.text.TextDragObserver
