/*
 * Serializes LabelAPIModel with the same scheme as the font serializer. A descriptor holds six
 * optional elements indexed in declaration order, a decode loop stores values and a presence mask,
 * and the encode step writes an element only when the format asks for defaults or the value
 * differs from its default. Only colors needs a serializer of its own: the lazily created list
 * serializer at index 0 of LabelAPIModel.childSerializers is reused by childSerializers,
 * deserialize and serialize. The other five elements use built-in Int and String coding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object LabelAPIModelSerializer : GeneratedSerializer<LabelAPIModel> {

    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.draranor.editor.data.apiModels.styleText.LabelAPIModel",
                this,
                6,
            )
        // The six names match LabelAPIModel's @SerialName values. Their call order sets indices 0
        // (colors) to 5 (color_type), which every when branch, seen bit and encode call below
        // relies on.
        pluginGeneratedSerialDescriptor.addElement("colors", true)
        pluginGeneratedSerialDescriptor.addElement("gradient_angle", true)
        pluginGeneratedSerialDescriptor.addElement("corner_radius", true)
        pluginGeneratedSerialDescriptor.addElement("opacity", true)
        pluginGeneratedSerialDescriptor.addElement("texture", true)
        pluginGeneratedSerialDescriptor.addElement("color_type", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! assumes entry 0 of the companion array stays non-null; reading value creates the
        // list serializer on first use.
        return arrayOf(LabelAPIModel.childSerializers[0]!!.value, IntSerializer, IntSerializer, IntSerializer, StringSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): LabelAPIModel {
        val serialDescriptor: SerialDescriptor = descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        val serializers = LabelAPIModel.childSerializers
        var colors: List<String>? = null
        var seen = 0
        // Starting at 0 does not make 0 the default. With {}, seen stays 0 and the constructor
        // sets opacity to 100; with {"opacity":50}, bit 8 is set and 50 is kept.
        var opacity = 0
        var cornerRadius = 0
        var gradientAngle = 0
        var texture: String? = null
        var colorType = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    // The cast holds because index 0 was created as
                    // ListSerializer(String.serializer()). The current colors value is passed in
                    // as the element's previous value.
                    colors = beginStructure.decodeSerializableElement(
                        serialDescriptor, 0,
                        serializers[0]!!.value as KSerializer<List<String>>, colors
                    )
                    seen = seen or 1
                }
                1 -> {
                    gradientAngle = beginStructure.decodeIntElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    cornerRadius = beginStructure.decodeIntElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    opacity = beginStructure.decodeIntElement(serialDescriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    texture = beginStructure.decodeStringElement(serialDescriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    colorType = beginStructure.decodeIntElement(serialDescriptor, 5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(serialDescriptor)
        return LabelAPIModel(
            seen,
            colors,
            gradientAngle,
            cornerRadius,
            opacity,
            texture,
            colorType,
        )
    }

    override fun serialize(encoder: Encoder, model: LabelAPIModel) {
        val serialDescriptor: SerialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        val serializers = LabelAPIModel.childSerializers

        // Lists compare by content, so any empty list counts as the default and is skipped unless
        // defaults are requested; a list such as ["#fff"] is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || model.colors != emptyList<String>()) {
            beginStructure.encodeSerializableElement(
                serialDescriptor, 0,
                serializers[0]!!.value as KSerializer<List<String>>, model.colors
            )
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || model.gradientAngle != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 1, model.gradientAngle)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || model.cornerRadius != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 2, model.cornerRadius)
        }

        // The default is 100, so an opacity of 0 is written, while 100 is left out unless defaults
        // are requested.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || model.opacity != 100) {
            beginStructure.encodeIntElement(serialDescriptor, 3, model.opacity)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || model.texture != "") {
            beginStructure.encodeStringElement(serialDescriptor, 4, model.texture)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || model.colorType != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 5, model.colorType)
        }

        beginStructure.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
