// Stands in for androidx.compose.ui.geometry.Rect under its shrunk name x0.c_2.
package x0

typealias c_2 = androidx.compose.ui.geometry.Rect
