// Stands in for Compose's ImageBitmap under the name ColorPickerPanel's timeline reads a clip's frame by.
package graphics

typealias ImageFrame = androidx.compose.ui.graphics.ImageBitmap
