// Stands in for androidx.compose.runtime.CompositionLocalMap (what f0.r_2.l() returns), under its
// shrunk name f0.l0_2.
package f0

typealias l0_2 = androidx.compose.runtime.CompositionLocalMap
