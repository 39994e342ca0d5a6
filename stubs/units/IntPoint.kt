// Stands in for androidx.compose.ui.unit.IntOffset under the name units.IntPoint.
package units

typealias IntPoint = androidx.compose.ui.unit.IntOffset
