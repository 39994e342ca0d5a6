// An offset mapping that app.callbacks.DispatchLambda kind 6 applies to a packed Offset with its two captured values.
package scrolling

interface OffsetCalculator {
    val primary: Any?
    val secondary: Any?

    fun compute(primary: Any?, packed: Long, secondary: Any?): Long
}
