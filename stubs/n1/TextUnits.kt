// Shrunk names of Compose's TextUnit helpers as the text-unit Parcel encoder (TaggedWrapper) calls
// them on a packed TextUnit: o_2.b its unit type (raw: 0 unspecified, 1 shl 32 sp, 2 shl 32 em),
// o_2.c its value; p_2.a compares two raw unit types (TextUnitType.equals).
package n1

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object o_2 {
    private val box = TextUnit::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType)

    private fun unit(packed: Long): TextUnit = box.invoke(null, packed) as TextUnit

    @JvmStatic
    fun b(packed: Long): Long = when (unit(packed).type) {
        TextUnitType.Sp -> 4294967296L
        TextUnitType.Em -> 8589934592L
        else -> 0L
    }

    @JvmStatic
    fun c(packed: Long): Float = unit(packed).value
}

object p_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
