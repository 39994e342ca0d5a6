// Stands in for androidx.compose.ui.graphics.painter.Painter (R8 name D0.b_2).
package D0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
