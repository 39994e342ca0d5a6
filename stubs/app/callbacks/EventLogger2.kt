// Stands in for the mouse-wheel velocity tracker of Compose foundation (internal there): a
// VelocityTracker1D for each axis, fed with the wheel's deltas.
package app.callbacks

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

class EventLogger2(val kind: Int) {
    val xTracker = VelocityTracker1D(isDataDifferential = true)
    val yTracker = VelocityTracker1D(isDataDifferential = true)
}
