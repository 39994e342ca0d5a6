// Stands in for androidx.compose.runtime.State (R8 name f0.E_2), used without type arguments: State<Any?>.
package f0

typealias E_2 = androidx.compose.runtime.State<Any?>
