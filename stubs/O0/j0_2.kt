// Stands in for androidx.compose.ui.layout.LayoutCoordinatesKt (R8 name O0.j0_2): h is findRootCoordinates.
package O0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

object j0_2 {
    @JvmStatic
    fun h(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()
}
