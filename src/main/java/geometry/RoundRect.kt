/*
 * RoundRect is an immutable rectangle with four corner radii. Each radius is a Long that packs the
 * x radius's float bits in the high 32 bits and the y radius's in the low 32. Equality compares
 * the edges exactly with compareTo and the corners through CornerRadii.equal. toString collapses
 * the radii to a single entry when all four corners match.
 */
package geometry

import shape.RoundRectFactory
import util.CornerRadii
import util.FloatFormat

/**
 * The constructor is internal, so only code in this module can call it directly.
 */
class RoundRect internal constructor(
    @JvmField
    val left: Float,
    @JvmField
    val top: Float,
    @JvmField
    val right: Float,
    @JvmField
    val bottom: Float,
    @JvmField
    val topLeftRadius: Long,
    @JvmField
    val topRightRadius: Long,
    @JvmField
    val bottomRightRadius: Long,
    @JvmField
    val bottomLeftRadius: Long,
) {
    val width: Float
        get() = right - left

    val height: Float
        get() = bottom - top

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (!CornerRadii.equal(topLeftRadius, other.topLeftRadius)) return false
        if (!CornerRadii.equal(topRightRadius, other.topRightRadius)) return false
        if (!CornerRadii.equal(bottomRightRadius, other.bottomRightRadius)) return false
        if (!CornerRadii.equal(bottomLeftRadius, other.bottomLeftRadius)) return false
        return true
    }

    /**
     * Hashes the four edge floats first and then the packed radius Longs with Long.hashCode,
     * multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val rectString = "${FloatFormat.format(left)}, " +
                "${FloatFormat.format(top)}, " +
                "${FloatFormat.format(right)}, " +
                "${FloatFormat.format(bottom)}"

        val topLeft = topLeftRadius
        val topRight = topRightRadius
        val bottomRight = bottomRightRadius
        val bottomLeft = bottomLeftRadius
        // The short form is used only when each adjacent pair of corners matches under
        // CornerRadii.equal, so the top-left radius stands for all four.
        val radiiString = if (
            CornerRadii.equal(topLeft, topRight) &&
            CornerRadii.equal(topRight, bottomRight) &&
            CornerRadii.equal(bottomRight, bottomLeft)
        ) {
            // A radius packs x in the high 32 bits and y in the low 32 bits.
            val x = Float.fromBits((topLeft shr 32).toInt())
            val y = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
            // Equal x and y print as one value; for example, radius 4 on both axes gives radius=
            // followed by 4 in FloatFormat's form. Otherwise x and y are listed separately.
            if (x == y) {
                "radius=${FloatFormat.format(x)}"
            } else {
                "x=${FloatFormat.format(x)}, y=${FloatFormat.format(y)}"
            }
        } else {
            "topLeft=${CornerRadii.format(topLeft)}, " +
                    "topRight=${CornerRadii.format(topRight)}, " +
                    "bottomRight=${CornerRadii.format(bottomRight)}, " +
                    "bottomLeft=${CornerRadii.format(bottomLeft)}"
        }
        // The output reads RoundRect(rect=left, top, right, bottom, followed by the radii part.
        return "RoundRect(rect=$rectString, $radiiString)"
    }

    companion object {
        init {
            // Builds the zero round rect when the class loads; the result is not kept.
            RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L)
        }
    }
}
