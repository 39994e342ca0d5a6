// Stands in for kotlinx.serialization.encoding.Decoder / CompositeDecoder with the shrunk member
// names: begin = beginStructure, nextIndex = decodeElementIndex, readInt/readLong =
// decodeInt/LongElement, readString/readSerializable = decodeString/SerializableElement, finish = endStructure.
package encoding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Offers only beginStructure, unlike the library's Decoder, which also decodes values directly.
 */
class ValueDecoder(val decoder: Decoder) {
    fun begin(descriptor: SerialDescriptor): Composite = Composite(decoder.beginStructure(descriptor))

    /**
     * Reads only Int, Long, String and serializable elements, unlike CompositeDecoder.
     */
    class Composite(val decoder: CompositeDecoder) {
        fun nextIndex(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)

        fun readInt(descriptor: SerialDescriptor, index: Int): Int = decoder.decodeIntElement(descriptor, index)

        fun readLong(descriptor: SerialDescriptor, index: Int): Long = decoder.decodeLongElement(descriptor, index)

        fun readString(descriptor: SerialDescriptor, index: Int): String = decoder.decodeStringElement(descriptor, index)

        @Suppress("UNCHECKED_CAST")
        fun readSerializable(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, previous: Any?): Any? =
            decoder.decodeSerializableElement(descriptor, index, serializer as KSerializer<Any?>, previous)

        fun finish(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)
    }
}
