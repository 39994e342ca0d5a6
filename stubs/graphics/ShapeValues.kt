// Stands in for Compose's RectangleShape under the name graphics.ShapeValues.rectangle (WatermarkPanel),
// and as app.graphics.GraphicsShapes.plain (ComposeContentLambda) and graphics.Shapes.rectangle (MediaPickerComponent).
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ShapeValues {
    @JvmField
    val rectangle: Shape = RectangleShape

    @JvmField
    val plain: Shape = RectangleShape
}

typealias Shapes = ShapeValues
