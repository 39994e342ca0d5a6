/*
 * Converts between JSON and byte channels: deserialize reads only UTF-8 content asked for as a
 * Sequence and wraps any failure in JsonConvertException, while serialize writes a flow as one
 * JSON array, reusing separator bytes cached per charset and handing each element to a
 * JsonArrayEmitter.
 */
package json

import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.nio.charset.Charset

class JsonConverter(val serializersModule: Json) {

    /**
     * Separator bytes per charset, built on the first serialize for that charset and reused
     * afterwards.
     */
    val cache = mutableMapOf<Charset, JsonSeparators>()

    // Only UTF-8 content requested as a Sequence is read here; anything else yields null.
    suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? = try {

        if (charset == Charsets.UTF_8) {
            when (typeInfo.type) {
                Sequence::class -> {
                    withContext(Dispatchers.IO) {
                        decodeJsonSequence(content, typeInfo, serializersModule)
                    }
                }
                else -> null
            }
        } else null
    } catch (cause: Throwable) {
        throw JsonConvertException("Illegal input: ${cause.message}", cause)
    }

    // Writes the flow's elements to the channel as one JSON array.
    suspend fun serialize(flow: Flow<Any?>, serializer: KSerializer<Any?>, charset: Charset, channel: ByteWriteChannel) {
        val converter = this@JsonConverter
        val separators = converter.cache.getOrPut(charset) { JsonSeparators(charset) }


        // The opening bracket goes out before collection starts, so an empty flow yields just the
        // two brackets.
        val emitter = JsonArrayEmitter(channel, separators, converter, serializer, charset).apply {
            val bytes = separators.openBracket
            channel.writeFully(bytes, 0, bytes.size)
        }
        flow.collect(emitter)

        // Written only after collect returns; if the flow throws, the exception leaves before the
        // closing bracket is written.
        val bytes = separators.closeBracket
        channel.writeFully(bytes, 0, bytes.size)


    }


}
