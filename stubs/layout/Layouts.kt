// Stands in for androidx.compose.foundation.layout's Arrangement, Box, Row, Column and Spacer under the
// names layout.Arrangements, BoxPolicies, RowPolicies, ColumnPolicies and Spacers (WatermarkPanel,
// BackgroundPanel): the arrange.* adapters, which hold these member names too; Box's policy hands on to F.q.
package layout

typealias Arrangements = arrange.Arrangements

typealias RowPolicies = arrange.RowPolicies

typealias ColumnPolicies = arrange.ColumnPolicies

typealias Spacers = arrange.Spacers

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
        F.q.d(alignment, propagateMinConstraints)

    /** boxMeasurePolicy, as the permission screens call it */
    @JvmStatic
    fun measurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        boxMeasurePolicy(alignment, propagateMinConstraints)

    /** boxMeasurePolicy, as BackgroundPanel calls it */
    @JvmStatic
    fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        boxMeasurePolicy(alignment, propagateMinConstraints)
}
