// Stands in for kotlinx.serialization.encoding.Encoder with the shrunk member name begin =
// beginStructure (the structure it opens is a streaming.ElementWriter).
package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import streaming.ElementWriter

class ValueEncoder(val encoder: Encoder) {
    fun begin(descriptor: SerialDescriptor): ElementWriter = ElementWriter(encoder.beginStructure(descriptor))
}
