// Stands in for okio's Okio.buffer and kotlin.math's roundToInt under the R8 name iokit.IoUtil (app/render/TaskDispatcher's decoder kinds).
package iokit

import kotlin.math.roundToInt
import okio.buffer

object IoUtil {
    fun buffer(source: okio.Source): okio.BufferedSource = source.buffer()

    fun roundToInt(value: Double): Int = value.roundToInt()
}
