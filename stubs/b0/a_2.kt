@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for material-ripple's RippleNode (R8 name b0.a_2): the ripple whose interactions
// ExportContinuation kind 16 collects.
package b0

typealias a_2 = androidx.compose.material.ripple.RippleNode
