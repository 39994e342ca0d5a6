// Stands in for kotlinx.serialization.internal.GeneratedSerializer, under its shrunk name tc.D_2.
// The shrunk code implements serialize/deserialize against the shrunk Encoder/Decoder (sc.d_2,
// sc.c_2); the kotlinx members hand on to them.
package tc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
interface D_2<T> : GeneratedSerializer<T> {
    fun serialize(encoder: sc.d_2, value: T)

    fun deserialize(decoder: sc.c_2): T

    override fun serialize(encoder: Encoder, value: T) = serialize(sc.d_2(encoder), value)

    override fun deserialize(decoder: Decoder): T = deserialize(sc.c_2(decoder))
}
