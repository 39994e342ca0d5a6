// Stands in for androidx.compose.foundation's ImageKt (R8 name pc.l_2): a(...) is Image(painter, ...)
// in compiled form; null arguments take Image's defaults.
package pc

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import f0.compose
import f0.r_2

object l_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit, if (default and 32 != 0) 1f else alpha, colorFilter
        )
    }
}
