/*
 * Encodes the bracket and comma separators once in the given charset.
 */
package json

import java.nio.charset.Charset

class JsonSeparators(charset: Charset) {
    val openBracket = "[".toByteArray(charset)
    val closeBracket = "]".toByteArray(charset)
    val comma = ",".toByteArray(charset)
}
