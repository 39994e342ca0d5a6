/*
 * Holds fixed bounds and a radius and, when invoked with a canvas, passes them with A0.f_2.b to
 * that canvas's x0 call.
 */
package app.editor2

import A0.x0

class RectCanvasDrawer(
    val left: Long,
    val top: Long,
    val right: Long,
    val bottom: Long,
    val radius: Float,
) : Function1<A0.d_2, Unit> {

    override fun invoke(canvas: A0.d_2) {
        canvas.x0(left, top, right, bottom, A0.f_2.b, radius)
    }
}
