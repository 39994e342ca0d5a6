/*
 * Converts between JSON integers and bytes: b reads a value and c writes one. A null value or a
 * token that j0 reports as 9 becomes JSON null or Kotlin null.
 */
package app.json

import F5.a_2
import F5.b_2
import y5.o_2
import y5.y_2
import java.io.IOException

/**
 * Reads a JSON integer as a byte, rejecting values outside -128..255.
 * Writes the value narrowed with [Number.toByte].
 */
open class ByteTypeAdapter : y_2() {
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
        // The upper bound 0xff admits unsigned input, so 200 passes and toByte gives -56, while
        // 256 or -129 throws with the reader's path.
        if (intValue > 0xff || intValue < Byte.MIN_VALUE) {
            throw o_2("Lossy conversion from $intValue to byte; at path ${reader.x(true)}")
        } else {
            return intValue.toByte()
        }
    }

    @Throws(IOException::class)
    final override fun c(writer: b_2, value: Any?) {
        val number = value as Number?
        if (number == null) {
            writer.z()
            return
        }

        writer.U(number.toByte().toLong())
    }
}
