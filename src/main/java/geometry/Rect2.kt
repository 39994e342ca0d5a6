/*
 * Rect2 is an immutable axis-aligned rectangle with float edges. Points, sizes and offsets travel
 * as a Long that packs x's raw float bits in the high 32 bits and y's in the low 32, and they are
 * unpacked with Float.fromBits.
 */
package geometry

import kotlin.math.max
import kotlin.math.min
import util.FloatFormat

class Rect2 constructor(
    @JvmField
    val left: Float,
    @JvmField
    val top: Float,
    @JvmField
    val right: Float,
    @JvmField
    val bottom: Float,
) {
    companion object {
        val Zero: Rect2 = Rect2(0f, 0f, 0f, 0f)
    }

    // Packed offsets hold the x bits in the high 32 bits and the y bits in the low 32 bits.
    fun contains(offset: Long): Boolean {
        // Bounds are half-open: Rect2(0f, 0f, 10f, 10f) contains (0, 0) but not (10, 5), because x
        // < right fails.
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return x >= left && x < right &&
                y >= top && y < bottom
    }

    val center: Long
        get() {
            // The midpoint is half the width past left: left 2 and right 6 give x 4.
            val x = (right - left) / 2f + left
            val y = (bottom - top) / 2f + top
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    val size: Long
        get() {
            return ((right - left).toRawBits().toLong() shl 32) or
                    ((bottom - top).toRawBits().toLong() and 0xFFFFFFFFL)
        }

    val topLeft: Long
        get() = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Rectangles that do not meet give left >= right or top >= bottom, which isEmpty reports.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(
            max(left, other.left),
            max(top, other.top),
            min(right, other.right),
            min(bottom, other.bottom)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Rect2) {
            return false
        }
        // compareTo makes NaN edges equal and 0f distinct from -0f, consistent with hashCode.
        if (left.compareTo(other.left) != 0) {
            return false
        }
        if (top.compareTo(other.top) != 0) {
            return false
        }
        if (right.compareTo(other.right) != 0) {
            return false
        }
        if (bottom.compareTo(other.bottom) != 0) {
            return false
        }
        return true
    }

    val isEmpty: Boolean
        get() = left >= right || top >= bottom

    /**
     * The comparisons are strict, so rectangles that only share an edge, such as right 5 against
     * other.left 5, do not overlap.
     */
    fun overlaps(other: Rect2): Boolean {
        return left < other.right && other.left < right &&
                top < other.bottom && other.top < bottom
    }

    /**
     * Unpacks dx and dy the same way contains does and shifts all four edges by them, so width and
     * height are kept.
     */
    fun translate(offset: Long): Rect2 {
        val dx = Float.fromBits((offset shr 32).toInt())
        val dy = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return Rect2(
            left = left + dx,
            top = top + dy,
            right = right + dx,
            bottom = bottom + dy,
        )
    }

    fun translate(offsetX: Float, offsetY: Float): Rect2 {
        return Rect2(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY)
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rect.fromLTRB(${FloatFormat.format(left)}, ${FloatFormat.format(top)}, " +
                "${FloatFormat.format(right)}, ${FloatFormat.format(bottom)})"
    }
}
