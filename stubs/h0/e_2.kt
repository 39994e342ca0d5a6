// Stands in for the runtime's MutableVector under its shrunk name h0.e_2 (its b is add; in
// app/editor/MultiLambdaMembers.kt).
package h0

typealias e_2<T> = androidx.compose.runtime.collection.MutableVector<T>
