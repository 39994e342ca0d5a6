// Stands in for kotlin.ranges' coerceIn(Float) under the name app.math.NumberBounds (ComposeContentLambda).
package app.math

object NumberBounds {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
