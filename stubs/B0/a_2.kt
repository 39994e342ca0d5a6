@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for material-ripple's StateLayer (R8 name B0.a_2; internal to the library): the
// hover/focus/drag layer whose alpha fades out (ExportContinuation kind 17).
package B0

typealias a_2 = androidx.compose.material.ripple.StateLayer

/** The state layer as R8's inlined constructor makes it (ActionCollector kind 2): its fields are set after. */
fun a_2(): a_2 = a_2(false) { androidx.compose.material.ripple.RippleAlpha(0f, 0f, 0f, 0f) }
