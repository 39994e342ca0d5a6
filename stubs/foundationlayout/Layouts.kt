// Stands in for androidx.compose.foundation.layout's Arrangement, Box, Column, Row and Spacer under the
// names foundationlayout.* (MediaPickerComponent): the adapters arrange.* and layout.BoxPolicies.
package foundationlayout

typealias Arrangements = arrange.Arrangements
typealias BoxPolicies = layout.BoxPolicies
typealias Columns = arrange.ColumnPolicies
typealias Rows = arrange.RowPolicies
typealias Spacers = arrange.Spacers
