// Stands in for Compose graphics' Path (R8 name y0.h_2).
package y0

typealias h_2 = androidx.compose.ui.graphics.Path
