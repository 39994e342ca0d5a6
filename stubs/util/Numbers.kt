// Stands in for kotlin.ranges' coerceIn under the name util.Numbers (ComposeUpdateLambda kind 1):
// app.math.NumberBounds.
package util

typealias Numbers = app.math.NumberBounds
