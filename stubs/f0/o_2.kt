@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for the runtime's ReusableRememberObserver under its shrunk name f0.o_2: the runtime on the class
// path has no such interface; the one observer that was one, the composition context holder, stands for it.
package f0

typealias o_2 = androidx.compose.runtime.GapComposer.CompositionContextHolder
