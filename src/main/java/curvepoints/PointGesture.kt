package curvepoints

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.curve.CurvePointerInputHandler
import kotlin.jvm.internal.Ref

/**
 * The tone curve's point gestures as WatermarkPanel.PointDragArea builds them over its shared holders
 * (kind 0 taps, any other kind drags): CurvePointerInputHandler on the holders' points and index, each
 * change written back to the holders before [onPointChange] gets it.
 */
class PointGesture(
    private val points: kotlin.jvm.internal.z_2,
    private val index: kotlin.jvm.internal.x_2,
    private val onPointChange: (Any?, Any?) -> Any?,
    private val kind: Int,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        val pointsRef = Ref.ObjectRef<List<Offset>>().apply { element = points.r as List<Offset> }
        val indexRef = Ref.IntRef().apply { element = index.r }
        val handler = CurvePointerInputHandler(pointsRef, indexRef, { list, i ->
            points.r = list
            index.r = i
            onPointChange(list, i)
            Unit
        }, kind)
        val scope = this
        with(handler) { scope.invoke() }
    }
}
