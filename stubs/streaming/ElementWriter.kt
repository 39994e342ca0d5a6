// Stands in for kotlinx.serialization.encoding.CompositeEncoder with the shrunk member names:
// shouldWriteDefault = shouldEncodeElementDefault, writeInt/writeLong = encodeInt/LongElement (their
// argument orders as the shrunk code passes them), finish = endStructure.
package streaming

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

class ElementWriter(val encoder: CompositeEncoder) {
    // The shrunk call passes no element index; the format's default rule is asked for element 0.
    fun shouldWriteDefault(descriptor: SerialDescriptor): Boolean = encoder.shouldEncodeElementDefault(descriptor, 0)

    fun writeInt(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun writeLong(descriptor: SerialDescriptor, index: Int, value: Long) = encoder.encodeLongElement(descriptor, index, value)

    fun finish(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)
}
