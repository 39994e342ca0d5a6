/*
 * Puts the timeline ruler's labels into a lazy list, one cell per entry; each entry pairs a label
 * with a pixel Size, which becomes the cell's size in dp.
 */
package effects

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import app.editor2.ColorPickerPanel
import androidx.compose.ui.geometry.Size
import theme.AppTheme

/** The timeline ruler's cells (ColorPickerPanel.timeRuler, kind 18): each label centred in its px size. */
class LabelItems(@Suppress("UNUSED_PARAMETER") kind: Int, private val labels: List<*>, @Suppress("UNUSED_PARAMETER") panel: ColorPickerPanel) :
    Function1<Any?, Unit> {
    /**
     * The argument must be a LazyListScope, and each entry a Pair of a String and a Size, or the
     * casts throw.
     */
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(labels) { entry ->
            val (text, size) = entry as Pair<*, *>
            val cell = size as Size
            val density = LocalDensity.current
            // Pixels become dp at the screen's density: a 90 by 30 px cell at density 3 is 30 by
            // 10 dp.
            Box(with(density) { Modifier.size(cell.width.toDp(), cell.height.toDp()) },
                contentAlignment = Alignment.Center) {
                // One line only, so a long label cannot wrap beyond its cell's height.
                Text(text as String, color = AppTheme.colors.label, fontSize = 8.sp, maxLines = 1)
            }
        }
    }
}
