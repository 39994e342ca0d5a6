// Stands in for androidx.compose.ui.unit.IntSize under its shrunk name n1.l_2 (R8's field `a` is
// IntSize.packedValue).
package n1

typealias l_2 = androidx.compose.ui.unit.IntSize
