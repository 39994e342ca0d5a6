// Stands in for Compose's TextUnit.Unspecified (its packed value), TextUnitType equality and
// Constraints (PackedConstraints, its packed value; the class keeps it internal) under the names
// WrapperHandler uses; sp (a packed Sp size) for MediaPickerComponent.
package units

object TextUnits {
    /** TextUnit.Unspecified: unit type 0, value NaN */
    val UNSPECIFIED: Long = Float.NaN.toRawBits().toLong() and 0xffffffffL

    /** value.sp, packed (unit type Sp, 1 shl 32), as MediaPickerComponent passes a text's line height */
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}

object UnitTypes {
    fun equal(a: Long, b: Long): Boolean = a == b
}

class PackedConstraints(val value: Long)
