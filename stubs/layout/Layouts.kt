// Stands in for androidx.compose.foundation.layout's Arrangement, Row, Column and Box policies under the
// names layout.Arrangements, RowPolicies, ColumnPolicies and BoxPolicies (BackgroundPanel): the arrange.*
// adapters, which hold these member names too.
package layout

typealias Arrangements = arrange.Arrangements

typealias RowPolicies = arrange.RowPolicies

typealias ColumnPolicies = arrange.ColumnPolicies

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        arrange.Boxes.policy(alignment, propagateMinConstraints)
}
