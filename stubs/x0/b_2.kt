// Stands in for androidx.compose.ui.geometry.Offset under its shrunk name x0.b_2 (built from the
// packed value; R8's field `a` is Offset.packedValue).
package x0

typealias b_2 = androidx.compose.ui.geometry.Offset
