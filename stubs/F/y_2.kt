// Stands in for foundation-layout's ColumnScope (R8 name F.y_2), the receiver of the sheet content blocks in
// app/editor/ui/ComposeLambda.kt (kinds 3 and 8).
package F

typealias y_2 = androidx.compose.foundation.layout.ColumnScope
