/*
 * Calls C.c with s, t, the composer cast from the first argument, and change flags built from u
 * with its lowest bit forced on, then returns Unit.
 */
package model

import kotlin.jvm.internal.Lambda

class A_2(
    @JvmField val s: Long,
    @JvmField val t: Function2<Any?, Any?, Any?>,
    @JvmField val u: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as f0.r_2
        val changed = f0.b_2.y(u or 1)
        C.c(s, t, composer, changed)
        return Unit
    }
}
