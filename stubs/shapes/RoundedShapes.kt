// Stands in for Compose foundation's RoundedCornerShape(size) under the name shapes.RoundedShapes (MediaPickerComponent): shapes.Corners.
package shapes

typealias RoundedShapes = Corners
