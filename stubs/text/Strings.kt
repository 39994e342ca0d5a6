// Stands in for kotlin.text's substringAfterLast(Char, String) under the name text.Strings.
package text

object Strings {
    @JvmStatic
    fun afterLast(delimiter: Char, value: String, missingDelimiterValue: String): String =
        value.substringAfterLast(delimiter, missingDelimiterValue)
}
