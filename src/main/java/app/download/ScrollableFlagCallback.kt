/*
 * A one-argument callback that updates a shared boolean flag according to its mode in first: mode
 * 0 sets it on an UnresolvedAddressException, mode 1 clears it on false, and any other mode merges
 * in the value's F.
 */
package app.download

import B.x0_2
import Q0.D0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import java.nio.channels.UnresolvedAddressException
import ua.y_2

class ScrollableFlagCallback(
    val second: Ref.BooleanRef,
    val first: Int,
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (first) {
            0 -> {
                if (value is UnresolvedAddressException) {
                    second.element = true
                }
                return y_2.a
            }
            1 -> {
                if (!(value as Boolean)) {
                    second.element = false
                }
                return y_2.a
            }
            else -> {
                // A true flag stays true; otherwise it takes F. The result is the inverse, so F
                // true stores true and returns false.
                val it = value as D0_2
                var canScrollVertically: Boolean = second.element
                if (!canScrollVertically) {
                    canScrollVertically = (it as x0_2).F
                }
                second.element = canScrollVertically
                return !canScrollVertically
            }
        }
    }
}
