// Stands in for androidx.compose.runtime.ControlledComposition under its shrunk name f0.x_2 (A is
// recordWriteOf, as EditorActionLambda kind 28 hands it each modified value; t is invalidateAll, as
// ProcessingCoroutine calls it on the recomposer's compositions).
package f0

import androidx.compose.runtime.ControlledComposition

typealias x_2 = ControlledComposition
fun ControlledComposition.A(value: Any?) = recordWriteOf(value!!)
fun ControlledComposition.t() = invalidateAll()
