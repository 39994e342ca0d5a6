// Stands in for androidx.compose.runtime.MutableState (same members), under its shrunk name f0.Z.
package f0

typealias Z<T> = androidx.compose.runtime.MutableState<T>
