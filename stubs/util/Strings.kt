// Stands in for Kotlin's string concatenation helper as TypedHolder calls it: start + body + end.
package util

object Strings {
    @JvmStatic
    fun concat(end: Char, start: String, body: String): String = start + body + end
}
