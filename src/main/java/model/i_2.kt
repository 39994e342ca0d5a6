/*
 * Reads derived values from an n_2 state, chosen by s. Mode 0 returns its anchors, and mode 1
 * pairs the anchors with h.value. Modes 2 and 4 resolve a value that prefers l.value and otherwise
 * works from the offset j.h() and g.value. Mode 3 returns the progress from g's anchor position
 * toward i's anchor position.
 */
package model

import kotlin.jvm.internal.Lambda

class i_2(@JvmField val t: n_2, @JvmField val s: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (s) {
            0 -> return this.t.d()

            1 -> {
                val state = this.t
                val anchors = state.d()
                val value = state.h.value
                return Pair(anchors, value)
            }

            2 -> {
                val state = this.t
                var value: Any? = state.l.value
                if (value == null) {
                    val offset = state.j.h()
                    val current = state.g
                    if (!offset.isNaN()) {
                        val currentValue = current.value
                        val anchors = state.d()
                        val position = anchors.c(currentValue)
                        // anchors.b is called with the offset and true when g's position lies
                        // below the offset, or false when it lies above. A null result, an equal
                        // position or a NaN position falls back to g.value.
                        if (position != offset && !position.isNaN()) {
                            if (position < offset) {
                                value = anchors.b(offset, true)
                                if (value != null) {
                                    return value
                                }
                            } else {
                                value = anchors.b(offset, false)
                                if (value != null) {
                                    return value
                                }
                            }
                        }
                        value = currentValue
                    } else {
                        value = current.value
                    }
                }
                return value
            }

            3 -> {
                val state = this.t
                val start = state.d().c(state.g.value)
                val distance = state.d().c(state.i.value) - start
                val abs = Math.abs(distance)
                val naN = abs.isNaN()
                var progress = 1.0f
                // Progress stays 1 when the distance is NaN or within 1e-6 of zero. Example: g at
                // 100, i at 300 and state.f() at 150 give 50 / 200 = 0.25. A fraction under 1e-6
                // becomes 0, and one above 0.999999 stays 1.
                if (!naN && abs > 1e-06f) {
                    val fraction = (state.f() - start) / distance
                    if (fraction < 1e-06f) {
                        progress = 0.0f
                    } else if (!(fraction > 0.999999f)) {
                        progress = fraction
                    }
                }
                return progress
            }

            else -> {
                val state = this.t
                var value: Any? = state.l.value
                if (value == null) {
                    val offset = state.j.h()
                    val current = state.g
                    if (!offset.isNaN()) {
                        // Unlike mode 2, this mode takes its value from state.c, called with the
                        // offset, 0f and g.value.
                        value = state.c(offset, 0.0f, current.value)
                    } else {
                        value = current.value
                    }
                }
                return value
            }
        }
    }
}
