// Stands in for androidx.compose.foundation.layout's Arrangement, Row, Column and Spacer under the
// names app.layout.Arrangements, RowPolicies, ColumnPolicies and Spacers (ComposeContentLambda): arrange.*.
package app.layout

typealias Arrangements = arrange.Arrangements

typealias RowPolicies = arrange.RowPolicies

typealias ColumnPolicies = arrange.ColumnPolicies

typealias Spacers = arrange.Spacers
