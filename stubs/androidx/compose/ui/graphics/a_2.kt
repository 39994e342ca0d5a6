// Stands in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (R8 name a_2): a is graphicsLayer(block), c graphicsLayer's default-argument form (mask bits 0-3: scaleX, scaleY, alpha, translationX left at their defaults).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** graphicsLayer(block), the block as compiled code passes it (app/editor/ui/ComposeLambda kind 19) */
    @JvmStatic
    fun a(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.graphicsLayer { block(this) }

    @JvmStatic
    fun c(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
            translationX = if (mask and 8 != 0) 0f else translationX,
            shape = shape ?: RectangleShape,
        )
}
