// Stands in for kotlinx.serialization.internal.GeneratedSerializer, whose deserialize/serialize the
// shrunk code implements under other parameter types (encoding.ValueDecoder / ValueEncoder); the
// kotlinx members hand on to them.
package serializers

import encoding.ValueDecoder
import encoding.ValueEncoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
interface PluginSerializer<T> : GeneratedSerializer<T> {
    fun deserialize(decoder: ValueDecoder): T

    fun serialize(encoder: ValueEncoder, value: T)

    override fun deserialize(decoder: Decoder): T = deserialize(ValueDecoder(decoder))

    override fun serialize(encoder: Encoder, value: T) = serialize(ValueEncoder(encoder), value)
}
