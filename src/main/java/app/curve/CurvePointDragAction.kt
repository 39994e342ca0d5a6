/*
 * Turns a pointer position into a tone-curve edit, or places a layout child, depending on which
 * constructor built it. Curve points live in a 0..255 space and map to the screen as x*width/255 +
 * 100 and canvasHeight - y*height/255 - 100, so the curve sits 100 px in from the left and bottom.
 * Both curve kinds replace the list held in the shared Ref, keep it sorted by x, write the
 * selected index into the shared IntRef and call the callback after an insertion.
 */
package app.curve

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// kind 0: tap adds a point on the curve, kind 1: drag start selects or adds a point, kind 2: places a box child.
class CurvePointDragAction private constructor(
    private val kind: Int,
    private val width: Int,
    private val subject: Any,
    private val source: Any,
    private val height: Int,
    private val state: Any,
    private val action: Any,
) : Function1<Any?, Unit> {

    /**
     * Tap form (kind 0). It takes the same parameter types as the drag-start form in a different
     * order, and that order alone decides which kind is built.
     */
    constructor(
        width: Int,
        pointsRef: Ref.ObjectRef<List<Offset>>,
        scope: PointerInputScope,
        height: Int,
        indexRef: Ref.IntRef,
        callback: Function2<List<Offset>, Int, Unit>,
    ) : this(0, width, pointsRef, scope, height, indexRef, callback)

    constructor(
        placeable: Placeable,
        measurable: Measurable,
        measureScope: MeasureScope,
        width: Int,
        height: Int,
        alignment: Alignment,
    ) : this(2, width, placeable, measurable, height, measureScope, alignment)

    constructor(
        pointsRef: Ref.ObjectRef<List<Offset>>,
        indexRef: Ref.IntRef,
        width: Int,
        scope: PointerInputScope,
        height: Int,
        callback: Function2<List<Offset>, Int, Unit>,
    ) : this(1, width, pointsRef, scope, height, indexRef, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val pointsRef = subject as Ref.ObjectRef<List<Offset>>
                val scope = source as PointerInputScope
                val indexRef = state as Ref.IntRef
                val callback = action as Function2<List<Offset>, Int, Unit>
                val offset = input as Offset
                val localX = offset.x
                // Only taps inside the curve's horizontal extent count; with width 800 that is x
                // from 100 to about 900.
                if (localX.toInt() - 100 < width && localX > 100f) {
                    // Find bracketing pair
                    var prev: Offset? = null; var curr: Offset? = null
                    // The first point after index 0 that lies right of the tap closes the pair, so
                    // a tap left of the first point still pairs the first two points. A tap right
                    // of the last point, or a list of fewer than two points, leaves the pair null
                    // and the tap does nothing.
                    for (k in 1 until pointsRef.element.size) {
                        val xCurr = pointsRef.element[k].x * width / 255 + 100
                        if (xCurr > localX) { prev = pointsRef.element[k - 1]; curr = pointsRef.element[k]; break }
                    }
                    if (prev != null && curr != null) {
                        val canvasHeight = scope.size.height.toFloat()
                        val ax = prev.x * width / 255f + 100f
                        val ay = canvasHeight - prev.y * height / 255f - 100f
                        val bx = curr.x * width / 255f + 100f
                        val by = canvasHeight - curr.y * height / 255f - 100f
                        // Take width 800, height 600, canvas height 720 and points (0,0) and
                        // (255,255). The ends map to (100,620) and (900,20), so a tap at x 500
                        // predicts y 320.
                        val predictedY = (localX - ax) * (by - ay) / (bx - ax) + ay
                        val finalY = offset.y
                        // The tap must be within 30 px vertically of the segment and more than 30
                        // px horizontally from every existing point, so taps on or beside a point
                        // add nothing.
                        if (abs(finalY - predictedY) <= 30f && pointsRef.element.all {
                                abs(it.x / 255f * width + 100f - localX) > 30f
                            }) {
                            // This maps back to curve space and clamps to 0..255; the example tap
                            // at (500,320) becomes (127.5,127.5).
                            val nx = ((localX - 100f) * 255f / width).coerceIn(0f, 255f)
                            val ny = ((scope.size.height - finalY - 100f) * 255f / height).coerceIn(0f, 255f)
                            val newOffset = Offset(nx, ny)
                            val sorted = (pointsRef.element + newOffset).sortedBy { it.x }.toMutableList()
                            pointsRef.element = sorted
                            // indexOf returns the first equal entry, which is the new point unless
                            // an equal offset was already in the list.
                            indexRef.element = sorted.indexOf(newOffset)
                            callback.invoke(pointsRef.element, indexRef.element)
                        }
                    }
                }
            }
            1 -> {
                val pointsRef = subject as Ref.ObjectRef<List<Offset>>
                val scope = source as PointerInputScope
                val indexRef = state as Ref.IntRef
                val callback = action as Function2<List<Offset>, Int, Unit>
                val pos = input as Offset
                var closestIndex = -1
                // Only points within 60 px can be picked. Because the comparison is strict, a tie
                // keeps the earlier index.
                var closestDist = 60f
                var i = 0
                for (owner in pointsRef.element) {
                    val cx = owner.x / 255f * width
                    val cy = scope.size.height - owner.y / 255f * height - 100f
                    val dist = (Offset(cx + 100f, cy) - pos).getDistance()
                    if (dist < closestDist) { closestDist = dist; closestIndex = i }
                    i++
                }
                // -1 means no point was hit. It is set before any insertion, so whatever later
                // reads indexRef sees either the hit point or the inserted one.
                indexRef.element = closestIndex
                val isNewPoint = pointsRef.element.all { abs(it.x / 255 * width + 100 - pos.x) > 30f }
                var edgeA: Offset? = null; var edgeB: Offset? = null
                // Same bracketing as the tap path; with no pair, nearCurve stays false.
                for (k in 1 until pointsRef.element.size) {
                    val xCurr = pointsRef.element[k].x * width / 255 + 100
                    if (xCurr > pos.x) { edgeA = pointsRef.element[k - 1]; edgeB = pointsRef.element[k]; break }
                }
                var nearCurve = false
                if (edgeA != null && edgeB != null) {
                    val canvasHeight = scope.size.height.toFloat()
                    val ax = edgeA.x * width / 255f + 100f
                    val ay = canvasHeight - edgeA.y * height / 255f - 100f
                    val bx = edgeB.x * width / 255f + 100f
                    val by = canvasHeight - edgeB.y * height / 255f - 100f
                    val predictedY = (pos.x - ax) / (bx - ax) * (by - ay) + ay
                    nearCurve = abs(pos.y - predictedY) <= 60f
                }
                // A point is added only if the press hits no point, lies more than 30 px
                // horizontally from every point and is within 60 px of the segment. Selecting an
                // existing point does not call the callback.
                if (indexRef.element == -1 && isNewPoint && nearCurve) {
                    val bx = (pos.x - 100f) * 255f / width
                    val by = (scope.size.height - pos.y - 100f) * 255f / height
                    val inserted = Offset(bx, by)
                    val sorted2 = (pointsRef.element + inserted).sortedBy { it.x }.toMutableList()
                    pointsRef.element = sorted2
                    indexRef.element = sorted2.indexOf(inserted)
                    callback.invoke(pointsRef.element, indexRef.element)
                }
            }
            else -> {
                // Kind 2 places the child in a box of width by height, using the box's
                // alignment and the scope's layout direction.
                val placeable = subject as Placeable
                val measurable = source as Measurable
                val measureScope = state as MeasureScope
                val alignment = action as Alignment
                val placementScope = input as Placeable.PlacementScope
                val layoutDirection = measureScope.layoutDirection
                with(placementScope) {
                    // For example, Alignment.Center puts a 40 by 20 child in a 100 by 60 box at
                    // (30, 20).
                    placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
                }
            }
        }
    }
}
