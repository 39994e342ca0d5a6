// Kotlin's Float.roundToInt under the name mathutil.Rounding (app.callbacks.DispatchLambda kind 15).
package mathutil

import kotlin.math.roundToInt

object Rounding {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
