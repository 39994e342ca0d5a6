package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import f0.compose
import f0.r_2
import theme.AppTheme

/**
 * What the timeline panel (ColorPickerPanel kind 0) draws its rows with: a feature's chip, the trim
 * handles of the selected one, the dividers between clips and the transition markers. Sizes and
 * offsets are in px, as the timeline lays them out.
 */
class TimelinePainter(@JvmField val kind: Int) {
    /** A thumbnail scrolled back into view (SelectionFlowCollector): its frame asked of the thumbnail store again. */
    fun load(item: app.model2.ThumbAttributeModel) = item.load()

    /** A feature's chip: its kind's title and label on its colour at [alpha], outlined while [active]. */
    @Suppress("UNUSED_PARAMETER")
    fun drawFeature(title: String, label: String, color: Color, width: Float, height: Float, x: Float, y: Float, active: Boolean,
        alpha: Float, composer: r_2, changed: Int) = composer.compose(0) {
        val density = LocalDensity.current
        val shape = RoundedCornerShape(4.dp)
        Box(with(density) {
            Modifier.offset(x.toDp(), y.toDp()).size(width.toDp(), height.toDp()).background(color.copy(alpha = alpha), shape)
                .then(if (active) Modifier.border(2.dp, AppTheme.colors.accent, shape) else Modifier)
        }) {
            Text("$title $label", Modifier.padding(horizontal = 4.dp), color = AppTheme.colors.onSurface, maxLines = 1)
        }
    }

    /** The selected item's trim handles: a bar [height] dp tall at each end of its [width], shown while [enabled]. */
    @Suppress("UNUSED_PARAMETER")
    fun drawHandles(width: Float, x: Float, y: Float, height: Int, enabled: Boolean, composer: r_2, changed: Int, defaults: Int) =
        composer.compose(0) {
            if (enabled) {
                val density = LocalDensity.current
                Row(with(density) { Modifier.offset(x.toDp(), y.toDp()).width(width.toDp()).height(height.dp) }) {
                    Box(Modifier.width(6.dp).fillMaxHeight().background(AppTheme.colors.accent))
                    Box(Modifier.weight(1f).fillMaxHeight().border(2.dp, AppTheme.colors.accent))
                    Box(Modifier.width(6.dp).fillMaxHeight().background(AppTheme.colors.accent))
                }
            }
        }

    /** A clip boundary: a 1 dp line the height of a thumbnail (44 dp). */
    @Suppress("UNUSED_PARAMETER")
    fun drawDivider(shape: Shape, modifier: Modifier, color: Color, composer: r_2, changed: Int) = composer.compose(0) {
        Box(modifier.size(1.dp, 44.dp).background(color, shape))
    }

    /** A transition's marker, [size] dp square, filled and outlined. */
    @Suppress("UNUSED_PARAMETER")
    fun drawTransition(shape: Shape, size: Int, modifier: Modifier, fill: Color, stroke: Color, composer: r_2, changed: Int, defaults: Int) =
        composer.compose(0) {
            Box(modifier.size(size.dp).background(fill, shape).border(1.dp, stroke, shape))
        }

    /** The mark of a boundary without a transition, where one can be added: a dot in the accent colour. */
    @Suppress("UNUSED_PARAMETER")
    fun drawTransitionIcon(modifier: Modifier, composer: r_2, changed: Int) = composer.compose(0) {
        Box(modifier.background(AppTheme.colors.accent, CircleShape))
    }
}
