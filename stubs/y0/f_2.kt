// Stands in for androidx.compose.ui.graphics.ImageBitmap (R8 name y0.f_2).
package y0

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
