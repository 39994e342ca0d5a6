// Stands in for Material Components' shape parts under R8's names (i5): ShapePath (s_2), ShapeAppearanceModel (j),
// CornerSize (c_2), MaterialShapeDrawable's shadow slots (g_2), ShadowCompatOperation (l_2) and its PathListener, as
// ui.colorpicker.ColorPicker's outline builder (ShapeAppearancePathProvider, kind 1) reads them.
package i5

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

/** ShapePath: a run of lines from (0, a) to (b, c); its shadow operations in g. */
class s_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
    @JvmField var c: Float = 0f
    /** The end shadow angle. */
    @JvmField var e: Float = 0f
    @JvmField val g: ArrayList<Any> = ArrayList()
    private val points = ArrayList<FloatArray>()
    private var shadowAngle = 0f

    /** reset(startY, shadowStartAngle, shadowSweepAngle), starting at x 0. */
    fun d(startY: Float, startAngle: Float, sweep: Float) {
        a = startY
        b = 0f
        c = startY
        shadowAngle = startAngle
        e = (startAngle + sweep) % 360f
        points.clear()
        g.clear()
    }

    /** lineTo */
    fun c(x: Float, y: Float) {
        points.add(floatArrayOf(x, y))
        b = x
        c = y
    }

    /** applyToPath: each line, mapped by [matrix], appended to [path]. */
    fun b(matrix: Matrix, path: Path) {
        for (point in points) {
            val mapped = point.copyOf()
            matrix.mapPoints(mapped)
            path.lineTo(mapped[0], mapped[1])
        }
    }

    /** addConnectingShadowIfNecessary: the shadow turns to [angle]. */
    fun a(angle: Float) {
        if (shadowAngle != angle) {
            g.add(floatArrayOf(shadowAngle, angle))
            shadowAngle = angle
        }
    }
}

/** CornerSize: the corner's size within the given bounds. */
interface c_2 {
    fun a(bounds: RectF): Float
}

/** ShapeAppearanceModel: corner treatments a-d and sizes e-h, top-left, top-right, bottom-right, bottom-left. */
class j(
    @JvmField val a: com.bumptech.glide.d_2,
    @JvmField val b: com.bumptech.glide.d_2,
    @JvmField val c: com.bumptech.glide.d_2,
    @JvmField val d: com.bumptech.glide.d_2,
    @JvmField val e: c_2,
    @JvmField val f: c_2,
    @JvmField val g: c_2,
    @JvmField val h: c_2,
)

/** ShadowCompatOperation: a piece's shadow operations under its transform. */
class l_2(@JvmField val operations: List<Any>, @JvmField val matrix: Matrix)

/** MaterialShapeDrawable's shadow slots: corner (s) and edge (t) operations, u the pieces not yet built (bits 0-7). */
class g_2 {
    @JvmField val s: Array<l_2?> = arrayOfNulls(4)
    @JvmField val t: Array<l_2?> = arrayOfNulls(4)
    @JvmField val u: java.util.BitSet = java.util.BitSet(8)
}

/** ShapeAppearancePathProvider.PathListener as MaterialShapeDrawable gives it: [s] the drawable whose shadow slots it fills. */
class PathListener(@JvmField val s: g_2)
