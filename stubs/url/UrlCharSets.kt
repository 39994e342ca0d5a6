// Stands in for ktor-http's private URL encoding sets and byte encoder (CodecsKt's URL_ALPHABET, URL_PROTOCOL_PART
// and percentEncode, as encodeURLQueryComponent uses them) under the names LambdaDispatcher kind 5 uses; each hands
// on to ktor's own by reflection.
package url

object UrlCharSets {
    private val codecs = Class.forName("io.ktor.http.CodecsKt")

    private fun field(name: String) = codecs.getDeclaredField(name).apply { isAccessible = true }.get(null)

    /** URL_ALPHABET */
    @Suppress("UNCHECKED_CAST")
    val FASTPATH_SET = field("URL_ALPHABET") as Set<Byte>

    /** URL_PROTOCOL_PART */
    @Suppress("UNCHECKED_CAST")
    val PATH_URLENCODE_SET = field("URL_PROTOCOL_PART") as List<Byte>

    private val percentEncode = codecs.getDeclaredMethod("percentEncode", Byte::class.javaPrimitiveType).apply { isAccessible = true }

    /** percentEncode(byte): "%XY" */
    fun encodeByte(byte: Byte) = percentEncode.invoke(null, byte) as String
}
