// Stands in for androidx.compose.runtime.MutableState (R8 name f0.h0_2, the runtime's
// ParcelableSnapshotMutableState that mutableStateOf returns; same members).
package f0

typealias h0_2<T> = androidx.compose.runtime.MutableState<T>
