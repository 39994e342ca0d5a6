// Stands in for androidx.compose.ui.unit.Density under its shrunk name n1.c_2.
package n1

typealias c_2 = androidx.compose.ui.unit.Density
