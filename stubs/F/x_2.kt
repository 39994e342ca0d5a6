// Stands in for androidx.compose.ui.layout.MeasurePolicy (R8 name F.x_2: ColumnKt's columnMeasurePolicy result), as WatermarkPanel types it.
package F

typealias x_2 = androidx.compose.ui.layout.MeasurePolicy
