// Stands in for androidx.compose.ui.graphics.ColorFilter (R8 name y0.l_2).
package y0

typealias l_2 = androidx.compose.ui.graphics.ColorFilter
