// Stands in for Compose UI's LayoutNodeDrawScope (R8 name Q0.L_2) by the interface it is drawn through, ContentDrawScope.
package Q0

typealias L_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
