// Compose's Canvas.nativeCanvas under the name graphics.Canvases (app.callbacks.DispatchLambda kind 28).
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object Canvases {
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
