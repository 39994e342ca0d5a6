// Stands in for kotlin.ranges.RangesKt (R8 name F3.c_2): o and p are coerceIn for Float and Int; R8 merged
// ktor's HttpProtocolVersion.parse into it as L (ProcessingCoroutine's readResponse).
package F3

object c_2 {
    fun L(value: CharSequence): io.ktor.http.HttpProtocolVersion = io.ktor.http.HttpProtocolVersion.parse(value)

    /** Float.coerceIn(minimumValue, maximumValue) */
    @JvmStatic
    fun o(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    /** Int.coerceIn(minimumValue, maximumValue) */
    @JvmStatic
    fun p(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
