// Stands in for kotlinx.serialization.encoding.Decoder, under its shrunk name sc.c_2:
// a = beginStructure; the CompositeDecoder it opens answers under the shrunk names l =
// decodeElementIndex, c = endStructure, i/h/n/s = decodeFloat/String/Int/LongElement,
// d = decodeSerializableElement, j = decodeNullableSerializableElement.
package sc

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Wraps a Decoder with only beginStructure, whose Composite wrapper passes on element index, end,
 * Float/String/Int/Long and serializable elements; unlike kotlinx.serialization's Decoder and
 * CompositeDecoder, other primitives and decodeCollectionSize are absent.
 */
class c_2(val decoder: Decoder) {
    fun a(descriptor: SerialDescriptor): Composite = Composite(decoder.beginStructure(descriptor))

    @Suppress("UNCHECKED_CAST")
    class Composite(val decoder: CompositeDecoder) {
        fun l(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)

        fun c(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)

        fun i(descriptor: SerialDescriptor, index: Int): Float = decoder.decodeFloatElement(descriptor, index)

        fun h(descriptor: SerialDescriptor, index: Int): String = decoder.decodeStringElement(descriptor, index)

        fun n(descriptor: SerialDescriptor, index: Int): Int = decoder.decodeIntElement(descriptor, index)

        fun s(descriptor: SerialDescriptor, index: Int): Long = decoder.decodeLongElement(descriptor, index)

        fun d(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any? =
            decoder.decodeSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any?>, previousValue)

        @OptIn(ExperimentalSerializationApi::class)
        fun j(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previousValue: Any?): Any? =
            decoder.decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any>, previousValue)
    }
}
