/*
 * Converts between JSON integers and shorts: b reads a value and c writes one. A null value or a
 * token that j0 reports as 9 becomes JSON null or Kotlin null.
 */
package app.json

import F5.a_2
import F5.b_2
import y5.o_2
import y5.y_2
import java.io.IOException

/**
 * Reads a JSON integer as a short, rejecting values outside -32768..65535.
 * Writes the value narrowed with [Number.toShort].
 */
open class ShortTypeAdapter : y_2() {
    final override fun b(reader: a_2): Any? {
        if (reader.j0() == 9) {
            reader.f0()
            return null
        }
        // A number that cannot be parsed as an int is rethrown wrapped in o_2.
        val intValue = try {
            reader.O()
        } catch (e: NumberFormatException) {
            throw o_2(e)
        }
        // The upper bound 0xffff admits unsigned input, so 40000 passes and toShort gives -25536,
        // while 65536 or -32769 throws with the reader's path.
        if (intValue > 0xffff || intValue < -0x8000) {
            throw o_2("Lossy conversion from $intValue to short; at path ${reader.x(true)}")
        } else {
            return intValue.toShort()
        }
    }

    @Throws(IOException::class)
    final override fun c(writer: b_2, value: Any?) {
        val number = value as Number?
        if (number == null) {
            writer.z()
            return
        }

        writer.U(number.toShort().toLong())
    }
}
