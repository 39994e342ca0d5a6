// Stands in for Compose's TextUnit builders (Int.sp, Double.em) under the name the code uses; Java
// callers (app.canvas.TextStyles) get the packed TextUnit as a long.
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object ResponseUtils {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("em")
    fun em(value: Double): TextUnit = value.em
}
