// Stands in for androidx.compose.foundation.layout's Arrangement, Box, Row, Column and Spacer under the
// names layout.Arrangements, BoxPolicies, RowPolicies, ColumnPolicies and Spacers (WatermarkPanel);
// each member hands on to the adapters F.q, F.d0_2, F.v_2, F.e_2 or to the real Arrangement.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import f0.r_2

object Arrangements {
    /** Arrangement.Center (the camera/canvas option's icon over its label) */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Center
    /** Arrangement.Start */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        F.q.d(alignment, propagateMinConstraints)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        F.d0_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: r_2, changed: Int): MeasurePolicy =
        F.v_2.a(arrangement, alignment, composer, changed)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: r_2, modifier: Modifier) = F.e_2.b(composer, modifier)
}
