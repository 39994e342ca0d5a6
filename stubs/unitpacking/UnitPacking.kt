// Stands in for Compose's TextUnit packing (pack(unitType, value): the type in the upper, the float
// bits in the lower 32 bits).
package unitpacking

object UnitPacking {
    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)
}
