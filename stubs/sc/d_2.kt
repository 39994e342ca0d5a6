// Stands in for kotlinx.serialization.encoding.Encoder, under its shrunk name sc.d_2:
// a = beginStructure (the structure it opens is a vc.A_2).
package sc

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

class d_2(val encoder: Encoder) {
    fun a(descriptor: SerialDescriptor): vc.A_2 = vc.A_2(encoder.beginStructure(descriptor))
}
