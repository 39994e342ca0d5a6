@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

// Stands in for Compose UI's PositionCalculator (R8 name R0.y_2); F is screenToLocal on a packed
// Offset.
package R0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PositionCalculator

typealias y_2 = PositionCalculator

fun PositionCalculator.F(position: Long): Long = screenToLocal(Offset(position)).packedValue
