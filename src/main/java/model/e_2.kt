/*
 * A four-argument suspend lambda. f builds a new instance with the completion, stores the scope,
 * the anchors and the third argument in s, t and u, and starts it. On its first run it looks up
 * the anchors' position for u. Unless that position is NaN, it calls x.d_2.c from the current
 * offset (0 when the offset is NaN) to that position, with w, state.c and a block holding the
 * scope and the last value. r records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class e_2(
    @JvmField val v: n_2,
    @JvmField val w: Float,
    c: Continuation<Any?>?
) : SuspendLambda(4, c), Ia.p_2<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    var r = 0
    @JvmField
    var s: m_2? = null
    @JvmField
    var t: t_2? = null
    @JvmField
    var u: Any? = null

    /**
     * A fresh instance per call keeps r, s, t and u from being shared between runs.
     */
    override fun f(o: Any?, o1: Any?, u: Any?, o2: Any?): Any? {
        val scope = o as m_2
        val anchors = o1 as t_2
        @Suppress("UNCHECKED_CAST")
        val completion = o2 as Continuation<Any?>
        val lambda = e_2(v, w, completion)
        lambda.s = scope
        lambda.t = anchors
        lambda.u = u
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.r
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scope = this.s
            val target = t!!.c(u)
            if (!target.isNaN()) {
                val previous = Ref.FloatRef()
                val state = this.v
                val start: Float
                if (state.j.h().isNaN()) {
                    start = 0.0f
                } else {
                    start = state.j.h()
                }
                previous.element = start
                val spec = state.c
                val block = Ab.a_2(7, scope, previous)
                // The fields are cleared and r is set to 1 before the call. A resume therefore
                // takes the label-1 branch, which only rethrows a failure, and the lambda holds no
                // scope or anchors while suspended.
                this.s = null
                t = null
                this.r = 1
                if (x.d_2.c(start, target, w, spec, block, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
