// Stands in for Compose material's ProgressIndicatorKt (R8 name Y.o0_2): a is the indeterminate
// CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap) in its compiled
// form (the arguments the callers pass as null or 0 take the defaults).
package Y

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import f0.compose
import f0.r_2

object o0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(modifier: Modifier?, color: Color, strokeWidth: Int, backgroundColor: Long, strokeCap: Int, composer: r_2, changed: Int, default: Int) =
        composer.compose(0) { CircularProgressIndicator(modifier = modifier ?: Modifier, color = color) }
}
