// Stands in for Compose's RectangleShape under the name graphics.ShapeValues.rectangle (WatermarkPanel).
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ShapeValues {
    @JvmField
    val rectangle: Shape = RectangleShape
}
