// Stands in for Compose ui's layout types under their shrunk names (app/editor/ui/ComposeLambda kind 9):
// O0.Q_2 MeasureScope, O0.N_2 Measurable, O0.Z Placeable.
package O0

typealias Q_2 = androidx.compose.ui.layout.MeasureScope
typealias N_2 = androidx.compose.ui.layout.Measurable
typealias Z = androidx.compose.ui.layout.Placeable
