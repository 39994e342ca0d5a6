// Stands in for androidx.compose.ui.layout.MeasurePolicy (R8 name F.f0_2: RowKt's rowMeasurePolicy result), as WatermarkPanel types it.
package F

typealias f0_2 = androidx.compose.ui.layout.MeasurePolicy
