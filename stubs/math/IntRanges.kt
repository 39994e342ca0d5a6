// Stands in for kotlin.ranges' coerceIn(Int) under the name math.IntRanges (app/drag/DragGestureHandler): app.math.NumberBounds.
package math

typealias IntRanges = app.math.NumberBounds
