// Stands in for androidx.compose.runtime.saveable.SaveableStateHolder under its shrunk name o0.b_2.
package o0

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
