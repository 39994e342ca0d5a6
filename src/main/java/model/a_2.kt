/*
 * Two shared three-argument callbacks chosen by s: t measures and places one child with padding
 * taken from c_2.a, and u picks an animation spec for a transition between q states.
 */
package model

import O0.N_2
import O0.Q_2
import O0.Z
import x.a0_2
import x.h0_2
import kotlin.jvm.internal.Lambda

class a_2(i: Int, @JvmField val s: Int) : Lambda<Any?>(i), Function3<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField
        val t = a_2(3, 0)
        @JvmField
        val u = a_2(3, 1)
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = when (s) {
        0 -> {
            val scope = o as Q_2
            val measurable = o1 as N_2
            val constraints = (o2 as n1.a_2).a
            val padding = scope.j0(c_2.a)
            val doublePadding = padding * 2
            val placeable: Z = measurable.B(n1.b_2.i(doublePadding, 0, constraints))
            val height = placeable.s
            // The reported width drops the doubled padding. For example, padding 8 gives 16, so a
            // child 100 wide yields a width of 84, while the height is the child's own.
            val width = placeable.r - doublePadding
            val placement = c0.Q_2(padding, 1, placeable)
            scope.Q(width, height, emptyMap(), placement)
        }

        else -> {
            val segment = o as a0_2<q>
            val composer = o1 as f0.r_2
            composer.W(-1154662212)
            val focused = q.Focused
            val unfocusedEmpty = q.UnfocusedEmpty
            val spec: Any?
            if (segment.b(focused, unfocusedEmpty)) {
                spec = x.d_2.p(67, 0, x.v_2.c, 2)
            } else if (!segment.b(unfocusedEmpty, focused) && !segment.b(q.UnfocusedNotEmpty, unfocusedEmpty)) {
                spec = x.d_2.o(7, null)
            } else {
                val easing = x.v_2.c
                spec = h0_2(83, 67, easing)
            }
            composer.p(false)
            spec
        }
    }
}
