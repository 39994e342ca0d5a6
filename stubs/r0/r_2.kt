// Stands in for androidx.compose.ui.Modifier (same members), under its shrunk name r0.r_2.
package r0

typealias r_2 = androidx.compose.ui.Modifier
