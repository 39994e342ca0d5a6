// Stands in for androidx.compose.ui.draw's DrawModifierKt (R8 name androidx.compose.ui.draw.a_2):
// a(modifier, onDraw) is drawBehind(onDraw), the block called with the DrawScope.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Any?): Modifier = modifier.drawBehind { (onDraw as (DrawScope) -> Any?)(this) }
}
