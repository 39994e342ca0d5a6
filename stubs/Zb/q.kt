// Stands in for kotlin.text.StringsKt under its R8 name Zb.q: j0(text, other) is contains(other) with ignoreCase false.
package Zb

object q {
    @JvmStatic
    fun j0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
