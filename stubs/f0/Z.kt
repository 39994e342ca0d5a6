// Stands in for androidx.compose.runtime.MutableState (same members), under its shrunk name f0.Z.
// The compiled-form code uses it without type arguments, so it stands for MutableState<Any?>.
package f0

typealias Z = androidx.compose.runtime.MutableState<Any?>
