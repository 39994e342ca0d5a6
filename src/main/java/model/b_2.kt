/*
 * A shared one-argument lambda, s, that ignores its argument and returns Unit.
 */
package model

import kotlin.jvm.internal.Lambda

class b_2(i: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val s = b_2(1)
    }

    override fun invoke(o: Any?): Any? {
        return Unit
    }
}
