/*
 * Installs the curve gestures on a pointer area: kind 0 listens for taps and every other kind for
 * drags. Both build CurvePointDragAction over the same points and index Refs, so the index chosen
 * at drag start reaches ChartAction through the shared IntRef.
 */
package app.curve

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.callbacks.LambdaFactory
import app.chart.ChartAction
import kotlin.jvm.internal.Ref

class CurvePointerInputHandler(
    private val pointsRef: Ref.ObjectRef<List<Offset>>,
    private val indexRef: Ref.IntRef,
    private val callback: Function2<List<Offset>, Int, Unit>,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val bounds = size
                detectTapGestures(
                    onTap = CurvePointDragAction(
                        bounds.width - 160, pointsRef, this, bounds.height - 120, indexRef, callback
                    )
                )
            }
            else -> {
                val bounds = size
                // Width and height are fixed when detection starts, less 160 and 120 px. With the
                // action's 100 px offset, the curve spans x from 100 to width-60 and y from 20 to
                // height-100.
                val startX = bounds.width - 160
                val startY = bounds.height - 120
                detectDragGestures(
                    onDragStart = CurvePointDragAction(pointsRef, indexRef, startX, this, startY, callback),
                    onDragEnd = @Suppress("UNCHECKED_CAST") (LambdaFactory(12) as () -> Unit),
                    onDrag = ChartAction(indexRef, pointsRef, startX, startY, callback)::invoke,
                )
            }
        }
    }
}
