/*
 * Writes and reads a RatioIconModel by hand through kotlinx.serialization as a structure of seven
 * elements. The descriptor lists the elements in the constructor's order, and deserialize and
 * serialize address them by that same index, 0 to 6, so all three must change together. Decoding
 * starts each field at the class's default and overwrites only the fields the input carries.
 * Encoding skips a field equal to its default unless the format asks for defaults. The file-level
 * suppression lets it reach the library's internal serializers and descriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object RatioIconModelSerializer : GeneratedSerializer<RatioIconModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.RatioIconModel", this, 7).apply {
            // The true flag marks each element optional, so input that lacks one still decodes and
            // that field keeps its default.
            addElement("id", true)
            addElement("ratio", true)
            addElement("ratioIconTitle", true)
            addElement("ratioH", true)
            addElement("ratioW", true)
            addElement("customwidth", true)
            addElement("customheight", true)
        }

    /**
     * The order must match the element indices: Int for id, String for ratio and ratioIconTitle,
     * and Float for the four sizes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, StringSerializer, StringSerializer, FloatSerializer, FloatSerializer, FloatSerializer, FloatSerializer)
    }

    override fun deserialize(decoder: Decoder): RatioIconModel {
        @Suppress("NAME_SHADOWING") val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These starting values must equal RatioIconModel's constructor defaults, or an absent
        // field would decode differently from a model built with defaults.
        var id = -1
        var ratio = "Custom"
        var ratioIconTitle = "ic_custom.png"
        var ratioH = 0f
        var ratioW = 0f
        var customwidth = 0f
        var customheight = 0f
        var decoding = true
        while (decoding) {
            // -1 ends the loop when the structure is done, and an index past 6 throws. If an index
            // repeats, the last value read wins.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> id = compositeDecoder.decodeIntElement(descriptor, 0)
                1 -> ratio = compositeDecoder.decodeStringElement(descriptor, 1)
                2 -> ratioIconTitle = compositeDecoder.decodeStringElement(descriptor, 2)
                3 -> ratioH = compositeDecoder.decodeFloatElement(descriptor, 3)
                4 -> ratioW = compositeDecoder.decodeFloatElement(descriptor, 4)
                5 -> customwidth = compositeDecoder.decodeFloatElement(descriptor, 5)
                6 -> customheight = compositeDecoder.decodeFloatElement(descriptor, 6)
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The arguments are positional, with ratioH before ratioW, which follows the constructor's
        // order.
        return RatioIconModel(id, ratio, ratioIconTitle, ratioH, ratioW, customwidth, customheight)
    }

    override fun serialize(encoder: Encoder, value: RatioIconModel) {
        val customheight = value.customheight
        val customwidth = value.customwidth
        val ratioIconTitle = value.ratioIconTitle
        val ratio = value.ratio
        val id = value.id

        @Suppress("NAME_SHADOWING") val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An element is written only when the format wants defaults or the value differs from its
        // default. For example, with defaults off, id -1 writes nothing, and decoding then
        // restores -1.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != -1) {
            compositeEncoder.encodeIntElement(descriptor, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || ratio != "Custom") {
            compositeEncoder.encodeStringElement(descriptor, 1, ratio)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || ratioIconTitle != "ic_custom.png") {
            compositeEncoder.encodeStringElement(descriptor, 2, ratioIconTitle)
        }
        // Floats are tested against 0 with compareTo, in the same pattern as the other elements'
        // default checks.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.ratioH.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 3, value.ratioH)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.ratioW.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 4, value.ratioW)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || customwidth.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 5, customwidth)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || customheight.compareTo(0.0f) != 0) {
            compositeEncoder.encodeFloatElement(descriptor, 6, customheight)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * RatioIconModel has no type parameters, so there are no serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
