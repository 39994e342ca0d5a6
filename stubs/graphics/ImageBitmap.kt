// Stands in for androidx.compose.ui.graphics.ImageBitmap under the name graphics.ImageBitmap
// (app.media.LazyItemRenderer).
package graphics

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
