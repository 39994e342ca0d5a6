// Stands in for androidx.compose.ui.graphics.drawscope.DrawTransform (R8 name W2.k).
package W2

typealias k = androidx.compose.ui.graphics.drawscope.DrawTransform
