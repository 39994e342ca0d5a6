// Stands in for kotlin.ranges' coerceIn(Float) under the name app.math.NumberBounds (ComposeContentLambda),
// and for Int under util.Numbers (ComposeUpdateLambda).
package app.math

object NumberBounds {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceIn(Int), as ComposeUpdateLambda (util.Numbers) calls it */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
