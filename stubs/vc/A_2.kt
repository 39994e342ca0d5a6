// Stands in for kotlinx.serialization.encoding.CompositeEncoder, under its shrunk name vc.A_2:
// o = shouldEncodeElementDefault, c = endStructure, u/z/x = encodeFloat/String/LongElement,
// w = encodeIntElement (argument order as the shrunk code passes it), y = encodeSerializableElement,
// k = encodeNullableSerializableElement.
package vc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Suppress("UNCHECKED_CAST")
class A_2(val encoder: CompositeEncoder) {
    // The shrunk call passes no element index; the format's default rule is asked for element 0.
    fun o(descriptor: SerialDescriptor): Boolean = encoder.shouldEncodeElementDefault(descriptor, 0)

    fun c(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)

    fun u(descriptor: SerialDescriptor, index: Int, value: Float) = encoder.encodeFloatElement(descriptor, index, value)

    fun z(descriptor: SerialDescriptor, index: Int, value: String) = encoder.encodeStringElement(descriptor, index, value)

    fun x(descriptor: SerialDescriptor, index: Int, value: Long) = encoder.encodeLongElement(descriptor, index, value)

    fun w(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun y(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
        encoder.encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)

    @OptIn(ExperimentalSerializationApi::class)
    fun k(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
        encoder.encodeNullableSerializableElement(descriptor, index, serializer as SerializationStrategy<Any>, value)
}
