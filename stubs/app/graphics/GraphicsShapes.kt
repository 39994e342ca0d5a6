// Stands in for Compose's RectangleShape under the name app.graphics.GraphicsShapes (ComposeContentLambda): graphics.ShapeValues.
package app.graphics

typealias GraphicsShapes = graphics.ShapeValues
