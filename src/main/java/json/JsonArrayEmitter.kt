/*
 * Collects a flow's elements into a channel as the comma-separated body of a JSON array, encoding
 * each with the given serializer and charset and flushing it at once.
 */
package json

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import java.nio.charset.Charset

class JsonArrayEmitter(
    private val channel: ByteWriteChannel,
    private val separators: JsonSeparators,
    private val converter: JsonConverter,
    private val typeInfo: KSerializer<Any?>,
    private val charset: Charset
) : FlowCollector<Any?> {

    private var index = 0

    override suspend fun emit(value: Any?) {
        // Past Int.MAX_VALUE elements the counter wraps negative and the check throws; element 0
        // gets no comma, element 1 gets one.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened")
        // Every element after the first is preceded by a separator.
        if (current > 0) channel.writeFully(separators.comma, 0, separators.comma.size)
        val data = converter.serializersModule.encodeToString(typeInfo, value).toByteArray(charset)
        channel.writeFully(data, 0, data.size)
        channel.flush()
    }

}
