// Stands in for androidx.compose.foundation.layout's Arrangement and Row under the names
// layouts.Arrangements and layouts.RowPolicies (app.editor.ui.AnnotationLoader); each member hands on
// to the real function or to the adapter F.d0_2.
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import f0.r_2

object Arrangements {
    /** Arrangement.spacedBy(space, alignment) for rows */
    @JvmStatic
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space, alignment)
}

object RowPolicies {
    /** rowMeasurePolicy(arrangement, alignment) */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: r_2, changed: Int): MeasurePolicy =
        F.d0_2.a(arrangement, alignment, composer, changed)
}
