/*
 * Handles pointer input by first recording a drag start point. It then suspends in G_2.d, passing
 * a start callback, an EditorStateLambda of kind 6 and a move callback. The start and move
 * callbacks share dragState, lastPosition and pointerRef, and offsetState goes only to the move
 * callback.
 */
package app.editor.ui

import B.G_2
import K0.J_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import f0.P0_2
import f0.Z
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.x_2
import kotlin.jvm.internal.z_2

class PointerDragHandler2(
    val dragState: EditorViewModel2,
    val lastPosition: z_2,
    val pointerRef: x_2,
    val onDrag: Function2<Any?, Any?, Unit>,
    offsetState: Z
) : PointerInputEventHandler {
    val offsetState: P0_2 = offsetState

    override suspend fun K0.z_2.invoke() {
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        val packedOffset = (this as J_2).P
        // Each start coordinate is its packed half minus twice handleRadius: a half of 400 with
        // handleRadius 10 gives 380.
        dragState.dragStartX = (packedOffset shr 32).toInt() - (dragState.handleRadius * 2)
        dragState.dragStartY = (packedOffset and 0xFFFFFFFFL).toInt() - (dragState.handleRadius * 2)
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            // Mask 4 leaves the third callback at its default.
            G_2.d(
                scope,
                DragStartCallback(dragState, scope, lastPosition, pointerRef, 0),
                EditorStateLambda(dragState, 6),
                DragMoveCallback(pointerRef, lastPosition, dragState, scope, onDrag, offsetState),
                continuation,
                4
            )
        }
    }
}
