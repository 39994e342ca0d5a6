// Stands in for material-ripple's RippleAlpha (R8 name b0.b_2): the state layer's alphas (ActionCollector kind 2;
// its a, b, c are in stubs/app/ui/RippleMembers.kt).
package b0

typealias b_2 = androidx.compose.material.ripple.RippleAlpha
