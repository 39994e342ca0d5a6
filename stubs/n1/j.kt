// Stands in for androidx.compose.ui.unit.IntOffset under its shrunk name n1.j (R8's field `a` is
// IntOffset.packedValue).
package n1

import androidx.compose.ui.unit.IntOffset

typealias j = IntOffset

val IntOffset.a: Long get() = packedValue
