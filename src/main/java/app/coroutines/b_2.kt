/*
 * Holds two one-argument callbacks in one class: the constructor used sets s, and invoke branches
 * on it. With s = 0 it registers t and a contract on the registry, together with a callback built
 * from the state, and stores the result in holder.a. With s = 1 it adds holder to holder.E with
 * holder.F, then calls holder.l. Each branch returns G3.b_2 built from holder.
 */
package app.coroutines

import f.i_2
import f0.Z
import kotlin.jvm.internal.Lambda
import n1.m_2
import r1.v_2
import r1.z_2

class b_2 : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val s: Int
    @JvmField
    val u: Any?
    @JvmField
    val v: Any?
    @JvmField
    val t: String
    @JvmField
    val w: Any?
    @JvmField
    val x: Any?

    constructor(
        holder: a_2,
        registry: i_2,
        key: String,
        contract: g.b_2,
        state: Z
    ) : super(1) {
        // In mode 0, invoke casts u, v, w and x back to these types, so each field must keep the
        // type its branch casts to.
        s = 0
        u = holder
        v = registry
        t = key
        w = contract
        x = state
    }

    override fun invoke(o: Any?): Any? {
        when (s) {
            0 -> {
                val holder = u as a_2
                val registry = v as i_2
                val contract = w as g.b_2
                val state = x as Z
                val callback = A5.c_2(state, 19)
                holder.a = registry.d(t, contract, callback)
                return G3.b_2(holder, 11)
            }

            else -> {
                val holder = u as v_2
                holder.E.addView(holder, holder.F)
                @Suppress("UNCHECKED_CAST")
                val factory = v as Function0<Unit>
                val update = w as z_2
                val layout = x as m_2
                holder.l(factory, update, t, layout)
                return G3.b_2(holder, 15)
            }
        }
    }

    constructor(
        holder: v_2,
        factory: Function0<Unit>,
        update: z_2,
        key: String,
        layout: m_2
    ) : super(1) {
        // In mode 1 the same fields hold other types, which the else branch of invoke casts back.
        s = 1
        u = holder
        v = factory
        w = update
        t = key
        x = layout
    }
}
