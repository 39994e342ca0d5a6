// Stands in for Compose graphics' RectangleShape and Color(argb) under the name graphics.Graphics.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Graphics {
    val rectangle: Shape get() = RectangleShape

    fun colorOf(argb: Int): Color = Color(argb)
}
