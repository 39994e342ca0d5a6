// Stands in for androidx.compose.foundation.layout's Arrangement, Row, Column and Spacer under the
// names arrange.Arrangements, RowPolicies, ColumnPolicies and Spacers (ColorPickerPanel, WatermarkPanel and BackgroundPanel through layout.*, and with create,
// top and spacedBy MediaPickerScreen; Boxes in Boxes.java); each
// member hands on to the adapters F.d0_2, F.v_2, F.e_2 or to the real function.
package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import f0.r_2

object Arrangements {
    /** Arrangement.Top */
    @JvmField val topDown: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.Top */
    @JvmField val stacked: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.SpaceBetween */
    @JvmField val spread: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** Arrangement.Top */
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.Center (WatermarkPanel's camera/canvas option: its icon over its label) */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Center
    /** Arrangement.Start (WatermarkPanel) */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Center and Arrangement.SpaceEvenly (MediaPickerComponent's permission column and retry buttons) */
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceEvenly: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    /** Arrangement.Start and Arrangement.Top, a Row's and a Column's defaults (the permission screens) */
    @JvmField val ROW_DEFAULT: Arrangement.Horizontal = Arrangement.Start
    @JvmField val COLUMN_DEFAULT: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.spacedBy(space) */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space), with a Dp as WatermarkPanel passes it */
    @JvmStatic
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    /** Arrangement.spacedBy(space, alignment) for columns */
    @JvmStatic
    fun aligned(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space.dp, alignment)
}

object RowPolicies {
    @JvmStatic
    fun row(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        F.d0_2.a(arrangement, alignment, composer, changed)

    /** row, as MediaPickerScreen calls it */
    @JvmStatic
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        row(arrangement, alignment, composer, changed)

    /** row, as WatermarkPanel calls it */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        row(arrangement, alignment, composer, changed)

    /** row, as the permission screens call it */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        row(arrangement, alignment, composer, changed)
    /** row, as BackgroundPanel calls it */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        row(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        F.v_2.a(arrangement, alignment, composer, changed)

    /** column, as MediaPickerScreen calls it */
    @JvmStatic
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        column(arrangement, alignment, composer, changed)

    /** column, as WatermarkPanel calls it */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        column(arrangement, alignment, composer, changed)

    /** column, as the permission screens call it */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        column(arrangement, alignment, composer, changed)
    /** column, as BackgroundPanel calls it */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        column(arrangement, alignment, composer, changed)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: r_2, modifier: Modifier) = F.e_2.b(composer, modifier)
}
