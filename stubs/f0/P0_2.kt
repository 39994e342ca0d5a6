// Stands in for androidx.compose.runtime.State (same members), under its shrunk name f0.P0_2.
// The compiled-form code uses it without type arguments, so it stands for State<Any?>.
package f0

typealias P0_2 = androidx.compose.runtime.State<Any?>
