@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for the runtime's ScatterSetWrapper (a Set over a ScatterSet) under its shrunk name
// h0.h_2 (its r is the wrapped set; in app/editor/MultiLambdaMembers.kt).
package h0

typealias h_2<T> = androidx.compose.runtime.collection.ScatterSetWrapper<T>
