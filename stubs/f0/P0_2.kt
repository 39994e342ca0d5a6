// Stands in for androidx.compose.runtime.State (same members), under its shrunk name f0.P0_2.
package f0

typealias P0_2<T> = androidx.compose.runtime.State<T>
