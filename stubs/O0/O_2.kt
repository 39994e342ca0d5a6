// Stands in for androidx.compose.ui.layout.MeasurePolicy (R8 name O0.O_2: BoxKt's measure policy), as WatermarkPanel types it.
package O0

typealias O_2 = androidx.compose.ui.layout.MeasurePolicy
