// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its shrunk name O0.x_2.
package O0

typealias x_2 = androidx.compose.ui.layout.LayoutCoordinates
