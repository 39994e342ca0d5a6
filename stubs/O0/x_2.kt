// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its shrunk name O0.x_2.
package O0

typealias x_2 = androidx.compose.ui.layout.LayoutCoordinates

/** The coordinates' size, packed (width in the upper 32 bits, height in the lower), as R8's x() returns it. */
fun x_2.x(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
