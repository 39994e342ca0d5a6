// Stands in for androidx.compose.runtime.saveable.SaveableStateRegistry under its shrunk name o0.f_2.
package o0

typealias f_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
