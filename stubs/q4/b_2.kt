// Stands in for androidx.compose.foundation's BorderKt (R8 name q4.b_2): a(modifier, width, color, shape)
// is border(width, color, shape) with the Dp as a plain float and the colour packed in its Long.
package q4

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** The same with a colour that is a Color or packed in a Long (the ratio row's frame: accent or transparent). */
    fun a(modifier: Modifier, width: Float, color: Any, shape: Shape): Modifier =
        modifier.border(width.dp, color as? Color ?: Color((color as Long).toULong()), shape)

    /** The same with the width as a Dp and the colour as a Color (ContentPanel's close card). */
    fun a(modifier: Modifier, width: androidx.compose.ui.unit.Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
    /** kotlin's setOf(element), which R8 merged in here (Room's ObserverWrapper's single-table set). */
    fun g(element: String): Set<String> = setOf(element)
}
