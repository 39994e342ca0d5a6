/*
 * Three shared no-argument lambdas chosen by s: t returns a new random UUID string on each call,
 * and u and v return null.
 */
package app.coroutines

import java.util.UUID
import kotlin.jvm.internal.Lambda

class c_2(i: Int, @JvmField val s: Int) : Lambda<Any?>(i), Function0<Any?> {
    companion object {
        @JvmField
        val t = c_2(0, 0)
        @JvmField
        val u = c_2(0, 1)
        @JvmField
        val v = c_2(0, 2)
    }

    override fun invoke(): Any? = when (s) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }
}
