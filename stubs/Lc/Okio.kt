// Stands in for okio's internal Path helpers (c_2: SLASH a, BACKSLASH b, d = commonToPath), decodeHexDigit (b_2.a) and ResourceFileSystem's ROOT (f_2.e) under their R8 names, as AppUtils uses them.
package Lc

import okio.Path.Companion.toPath

object c_2 {
    @JvmField val a = Kc.j("/".encodeToByteArray())
    @JvmField val b = Kc.j("\\".encodeToByteArray())

    @JvmStatic
    fun d(buffer: Kc.g_2, normalize: Boolean): Kc.v_2 = Kc.v_2(buffer.buffer.readUtf8().toPath(normalize))
}

object b_2 {
    @JvmStatic
    fun a(c: Char): Int = Character.digit(c, 16).also { require(it != -1) { "Unexpected hex digit: $c" } }
}

object f_2 {
    @JvmField val e = Kc.v_2("/".toPath())
}
