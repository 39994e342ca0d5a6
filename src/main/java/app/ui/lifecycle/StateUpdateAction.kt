/*
 * Turns a mutable state holder into a one-argument callback whose behaviour is set by kind. Kind 0
 * stores the argument and kind 1 stores a copy of a Configuration. Any other kind treats the
 * argument as a draw scope and draws a line with settings read from the state on each call.
 */
package app.ui.lifecycle

import A0.d_2

import Q0.L_2

import android.content.res.Configuration

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import f0.B_2
import f0.Z

import pc.m_2

import geometry.e_2

import z.n_2

/** Single-argument callback whose behaviour is selected by [kind]. */
class StateUpdateAction(
    val state: Z<Any>,
    val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p0: Any) {
        when (kind) {
            0 -> state.value = p0
            1 -> {
                val config = p0 as Configuration
                val compositionLocal: B_2 = AndroidCompositionLocals_androidKt.a
                // Storing a copy means later changes to the caller's Configuration object do not
                // alter the stored value.
                state.value = Configuration(config)
            }
            else -> {
                // Draws a horizontal line along the bottom edge, inset by half the stroke width.
                val drawScope = p0 as L_2
                drawScope.a()
                // The stroke width is converted through the scope's Y from the state's a value,
                // and the line's first drawing argument is the state's b value.
                val strokeWidth = drawScope.Y((state.value as n_2).a)
                val rawEnd = drawScope.r.e()
                val maxSize = e_2.b(rawEnd)
                // Both points use the value from e_2.b minus half the stroke. With 100 and a
                // stroke of 4, the line sits at y = 98, so the stroke's outer edge meets that
                // value.
                val center = m_2.E(0f, maxSize - strokeWidth / 2f)
                val end = m_2.E(e_2.d(drawScope.r.e()), maxSize - strokeWidth / 2f)
                d_2.v(
                    drawScope,
                    (state.value as n_2).b,
                    center,
                    end,
                    strokeWidth,
                    0f,
                    496
                )
            }
        }
    }
}
