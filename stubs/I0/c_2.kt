// Stands in for R8's merged holder I0.c_2 where it holds kotlinx.coroutines' Channel factory:
// d(capacity, mask, onUndeliveredElement) is Channel(capacity) with the overflow and undelivered
// handler its mask leaves at their defaults.
package I0

import kotlinx.coroutines.channels.Channel

object c_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<Any?> = Channel(capacity)
}
