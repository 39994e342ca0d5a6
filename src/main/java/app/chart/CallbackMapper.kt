/*
 * Passes one input to `callback` after casting it to the type that `type` selects. Most branches
 * return Unit, while branches 4, 6 and 12 return a value. Branch 0 first shifts a bounds value by
 * its parent's top edge.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chart

import O0.j0_2
import model.MenuItem
import java.util.ArrayList

/**
 * 콜백 매퍼 클래스.
 *
 * 유형(type)에 따라 입력 값을 캐스팅하거나 변환해 콜백에 전달하는 단일 인자 람다.
 */
class CallbackMapper(
    val type: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    override fun invoke(i: Any?): Any? {
        when (type) {

            0 -> {
                val coordinates = i as O0.x_2
                val bounds: x0.c_2 = j0_2.h(coordinates).H(coordinates, true)
                val parent: O0.x_2? = coordinates.j()

                val parentTop: Float? =
                    if (parent != null) j0_2.h(parent).H(parent, true).b
                    else null

                // The !! requires a parent, because a null parent leaves parentTop null and this
                // throws NullPointerException. The pair below puts x in the high 32 bits and y in
                // the low 32 bits. Masking y keeps a negative float's sign bits out of x. For
                // example, a parentTop of 40f gives the pair (0f, -40f).
                val offsetY = -parentTop!!

                // 부모 영역의 상단 위치만큼 위로 옮긴 영역을 전달
                callback!!.invoke(
                    bounds.i((0.0f.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
                )
                return Unit
            }


            1 -> {
                callback!!.invoke(i as String)
                return Unit
            }

            2 -> {
                // This is the only branch that tolerates a null callback: it skips the call and
                // still returns Unit.
                callback?.invoke(i as Float)
                return Unit
            }

            3 -> {
                callback!!.invoke(i as Int)
                return Unit
            }

            4 -> {
                return Y.O_2(i as Y.P_2, callback!!)
            }

            5 -> {
                callback!!.invoke(i as MenuItem)
                return Unit
            }

            6 -> {
                // The callback must return a p0.f_2. Its g() value is merged into p0.l_2.d while
                // p0.l_2.c is held, and then the result itself is returned.
                val result = callback!!.invoke(i as p0.k) as p0.f_2
                // 결과의 g() 값을 잠금 안에서 공유 집합에 반영
                synchronized(p0.l_2.c) { p0.l_2.d = p0.l_2.d.h(result.g()) }
                return result
            }

            7 -> {
                callback!!.invoke(i as Float)
                return Unit
            }

            8 -> {
                callback!!.invoke(i as MenuItem)
                return Unit
            }

            9 -> {
                callback!!.invoke(i as MenuItem)
                return Unit
            }

            10 -> {
                callback!!.invoke(i as MenuItem)
                return Unit
            }

            11 -> {
                callback!!.invoke(i as MenuItem)
                return Unit
            }

            12 -> {
                return callback!!.invoke(i as Long)
            }

            13 -> {
                callback!!.invoke(i as Float)
                return Unit
            }

            14 -> {
                callback!!.invoke(i as Boolean)
                return Unit
            }

            15 -> {
                callback!!.invoke(i as ArrayList<*>)
                return Unit
            }

            else -> {
                // Every type outside 0 through 15, including negative values, lands here and is
                // cast to Float.
                callback!!.invoke(i as Float)
                return Unit
            }
        }

    }
}
