/*
 * A pointer-input handler whose kind chooses what a gesture scope starts. Kind 0 records a drag
 * origin on the editor screen and hands the event to b1_2.d with a DispatchLambda. Kinds 1 and 2
 * launch helper coroutines built from the two stored objects. Any other kind passes a
 * ComposeContentLambda to G_2.d. The primary and secondary objects are cast to a different type
 * for each kind, so both must match the kind chosen.
 */
package app.editor.ui

import K0.J_2
import K0.z_2
import M.W_2
import B.G_2
import B.b1_2
import B3.x_2
import X.T_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.output.ComposeContentLambda

class PathPointerHandler(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
) : PointerInputEventHandler {

    override suspend fun z_2.invoke() {
        val event: z_2 = this
        when (kind) {
            0 -> {
                val s = primary as BeatEditorScreen

                // The packed position is split here as two 32-bit integers, high half as x and low
                // half as y.
                val pos = (event as J_2).P
                val x = (pos shr 32).toInt()
                val y = (pos and 0xFFFFFFFFL).toInt()

                // The origin is shifted up and left by twice the handle radius. For example, x =
                // 100 with handleRadius = 10 gives dragStartX = 80.
                s.dragStartX = x - s.handleRadius * 2
                s.dragStartY = y - s.handleRadius * 2

                val handler = secondary as kotlin.jvm.internal.z_2

                b1_2.d(
                    event,
                    null,
                    null,
                    DispatchLambda(s, event, handler, 1, false),
                )
            }
            1 -> {
                val s = primary as W_2
                val t = secondary as T_2
                cc.z_2.m(E7.i_2(event, s, t, null))
            }
            2 -> {
                // The dispatcher from the scope's Q0.f_2 value is wrapped before being passed to
                // the helper coroutine.
                val coroutineDispatcher = Q0.f_2.v(event as J_2).Q
                val dummy = x_2(coroutineDispatcher)

                val s = primary as p4.o_2
                val t = secondary as W_2
                a.a_2.j(event, U.a_2(s, dummy, t, null))
            }
            else -> {
                val s = primary as y7.m_2
                val t = secondary as n1.c_2
                G_2.d(
                    event,
                    null,
                    null,
                    ComposeContentLambda(10, s, t),
                )
            }
        }
    }
}
