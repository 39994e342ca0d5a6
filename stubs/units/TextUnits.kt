// Stands in for Compose's TextUnit.Unspecified (its packed value), TextUnitType equality and
// Constraints (PackedConstraints, its packed value; the class keeps it internal) under the names
// WrapperHandler uses.
package units

object TextUnits {
    /** TextUnit.Unspecified: unit type 0, value NaN */
    val UNSPECIFIED: Long = Float.NaN.toRawBits().toLong() and 0xffffffffL
}

object UnitTypes {
    fun equal(a: Long, b: Long): Boolean = a == b
}

class PackedConstraints(val value: Long)
