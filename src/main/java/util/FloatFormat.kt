package util

import kotlin.math.pow

/**
 * Formats a Float with one digit after the point, as geometry.Rect2 and geometry.RoundRect print
 * their edges ("Rect.fromLTRB(1.0, 2.5, ...)").
 */
object FloatFormat {
    fun format(value: Float, digits: Int = 1): String {
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
        val factor = 10f.pow(digits)
        val rounded = kotlin.math.round(value * factor) / factor
        return rounded.toString()
    }
}
