// Stands in for kotlin.text.StringsKt under its R8 name Zb.j: N0(text, delimiters) is
// split(*delimiters) with ignoreCase false and no limit; u0(text, other) is contains(other) with ignoreCase false.
package Zb

object j {
    @JvmStatic
    fun N0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    /** H0(length, text): text padded with leading '0's to length (the media tile's mm:ss). */
    @JvmStatic
    fun H0(length: Int, text: String): String = text.padStart(length, '0')

    @JvmStatic
    fun u0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
