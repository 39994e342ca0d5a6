// Stands in for Compose foundation's RoundedCornerShape(percent) under the name app.shapes.Shapes
// (ComposeContentLambda): shapes.Corners.
package app.shapes

typealias Shapes = shapes.Corners
