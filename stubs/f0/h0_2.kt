// Stands in for androidx.compose.runtime.MutableState (R8 name f0.h0_2, the runtime's
// ParcelableSnapshotMutableState that mutableStateOf returns; same members). The compiled-form code
// uses it without type arguments, so it stands for MutableState<Any?>.
package f0

typealias h0_2 = androidx.compose.runtime.MutableState<Any?>
