// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (R8 name A0.b_2) by the DrawScope it implements.
package A0

typealias b_2 = androidx.compose.ui.graphics.drawscope.DrawScope
