@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for the runtime's RememberObserverHolder under its shrunk name f0.x0_2.
package f0

typealias x0_2 = androidx.compose.runtime.RememberObserverHolder
