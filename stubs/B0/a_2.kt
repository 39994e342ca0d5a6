@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for material-ripple's StateLayer (R8 name B0.a_2; internal to the library): the
// hover/focus/drag layer whose alpha fades out (ExportContinuation kind 17).
package B0

typealias a_2 = androidx.compose.material.ripple.StateLayer
