// Stands in for androidx.core.graphics.ColorUtils (R8 name F1.a_2): b(...) is compositeColors.
package F1

import androidx.core.graphics.ColorUtils

object a_2 {
    /** compositeColors(foreground, background) */
    @JvmStatic fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
