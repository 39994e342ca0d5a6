// Stands in for kotlin.text.StringsKt under its R8 name Zb.j: N0(text, delimiters) is
// split(*delimiters) with ignoreCase false and no limit.
package Zb

object j {
    @JvmStatic
    fun N0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
