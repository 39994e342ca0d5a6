/*
 * Reads and writes TextColorModel through kotlinx.serialization as a twelve-element structure. The
 * selection type, the cycleColor list and the blend mode use serializers taken from
 * TextColorModel.childSerializers, while color, gradient and texture use their own model
 * serializers and the six Float values are encoded as primitives. deserialize marks present
 * elements in a bitmask and fills the rest with defaults. serialize omits any element equal to
 * those same defaults unless the format asks for them, so the two sets of defaults have to agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
import app.styletext.TextureModel
import app.styletext.TextureModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.BlendMode2
import model.ColorSelectionType

/**
 * UNCHECKED_CAST covers casting array entries to typed serializers and casting decoded values to
 * List<ColorModel>.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextColorModelSerializer : GeneratedSerializer<TextColorModel> {
    /**
     * Order follows the descriptor indices: entries 0, 2 and 11 are read through .value on
     * TextColorModel.childSerializers, and entries 5 to 10 are the built-in Float serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(TextColorModel.childSerializers[0].value, ColorModelSerializer, TextColorModel.childSerializers[2].value, GradientModelSerializer, TextureModelSerializer, Float.serializer(), Float.serializer(), Float.serializer(), Float.serializer(), Float.serializer(), Float.serializer(), TextColorModel.childSerializers[11].value)
    /**
     * The 12 must match the addElement count, and every element is optional, so missing ones fall
     * back to the defaults set in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.TextColorModel", this, 12).also {
        it.addElement("textColorSelectionType", true)
        it.addElement("color", true)
        it.addElement("cycleColor", true)
        it.addElement("gradientColor", true)
        it.addElement("texture", true)
        it.addElement("alpha", true)
        it.addElement("radius", true)
        it.addElement("offsetX", true)
        it.addElement("offsetY", true)
        it.addElement("horizontalScale", true)
        it.addElement("verticalScale", true)
        it.addElement("blendMode", true)
    }

    /**
     * Decodes elements in the order the format yields them. Object elements receive their previous
     * value when a key repeats, while decodeFloatElement simply overwrites a Float element.
     */
    override fun deserialize(decoder: Decoder): TextColorModel {
        var textColorSelectionType: ColorSelectionType? = null
        var color: ColorModel? = null
        var cycleColor: List<ColorModel>? = null
        var gradientColor: GradientModel? = null
        var texture: TextureModel? = null
        var alpha: Float? = null
        var radius: Float? = null
        var offsetX: Float? = null
        var offsetY: Float? = null
        var horizontalScale: Float? = null
        var verticalScale: Float? = null
        var blendMode: BlendMode2? = null
        // Element i sets bit 1 shl i; for input holding only alpha and blendMode, the mask ends as
        // 32 or 2048 = 2080.
        return decoder.decodeStructure(descriptor) {
            // each bit marks an element that was present in the input
            var bitMask0 = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The array entry carries no element type, so the decoded value is cast to
                        // ColorSelectionType; cycleColor and blendMode are cast the same way.
                        textColorSelectionType = decodeSerializableElement(descriptor, index, TextColorModel.childSerializers[0].value, textColorSelectionType) as ColorSelectionType
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        color = decodeSerializableElement(descriptor, index, ColorModelSerializer, color)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        cycleColor = decodeSerializableElement(descriptor, index, TextColorModel.childSerializers[2].value, cycleColor) as List<ColorModel>
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        gradientColor = decodeSerializableElement(descriptor, index, GradientModelSerializer, gradientColor)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        texture = decodeSerializableElement(descriptor, index, TextureModelSerializer, texture)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        alpha = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        radius = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        offsetX = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        offsetY = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        horizontalScale = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        verticalScale = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 1024
                    }
                    11 -> {
                        blendMode = decodeSerializableElement(descriptor, index, TextColorModel.childSerializers[11].value, blendMode) as BlendMode2
                        bitMask0 = bitMask0 or 2048
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // A clear bit selects the default: ColorAsset, fresh ColorModel, GradientModel and
            // TextureModel instances, an empty cycleColor list, 100 for alpha and both scales, and
            // 0 for radius and both offsets. With mask 2080, alpha and blendMode come from the
            // input and horizontalScale stays 100.
            val result = TextColorModel()
            if ((bitMask0 and 1) == 0) result.textColorSelectionType =
                ColorSelectionType.ColorAsset else result.textColorSelectionType = textColorSelectionType!!
            if ((bitMask0 and 2) == 0) result.color = ColorModel() else result.color = color!!
            if ((bitMask0 and 4) == 0) result.cycleColor =
                emptyList() else result.cycleColor = cycleColor!!
            if ((bitMask0 and 8) == 0) result.gradientColor = GradientModel() else result.gradientColor = gradientColor!!
            if ((bitMask0 and 16) == 0) result.texture = TextureModel() else result.texture = texture!!
            if ((bitMask0 and 32) == 0) result.alpha = 100.0F else result.alpha = alpha!!
            if ((bitMask0 and 64) == 0) result.radius = 0.0F else result.radius = radius!!
            if ((bitMask0 and 128) == 0) result.offsetX = 0.0F else result.offsetX = offsetX!!
            if ((bitMask0 and 256) == 0) result.offsetY = 0.0F else result.offsetY = offsetY!!
            if ((bitMask0 and 512) == 0) result.horizontalScale = 100.0F else result.horizontalScale = horizontalScale!!
            if ((bitMask0 and 1024) == 0) result.verticalScale =
                100.0F else result.verticalScale = verticalScale!!
            if ((bitMask0 and 2048) == 0) result.blendMode =
                BlendMode2.NORMAL else result.blendMode = blendMode!!
            result
        }
    }

    /**
     * Writes element i only when shouldEncodeElementDefault(i) is true or the field differs from
     * its default. Object fields are compared by != against freshly built instances, and Float
     * fields by compareTo against 100 or 0.
     */
    override fun serialize(encoder: Encoder, value: TextColorModel) {
        val output = encoder.beginStructure(descriptor)
        val const0 = ColorSelectionType.ColorAsset
        val const1 = ColorModel()
        // Any empty list equals this one under the List equality contract, so an empty cycleColor
        // is omitted unless defaults are requested.
        val const2 = emptyList<Any>()
        val const3 = GradientModel()
        val const4 = TextureModel()
        // const5 is shared by alpha and both scales, and const6 by radius and both offsets,
        // mirroring the deserialize defaults. For example, alpha 100 and horizontalScale 100 are
        // left out, while alpha 50 is written.
        val const5 = 100.0F
        val const6 = 0.0F
        val const11 = BlendMode2.NORMAL
        // The cast restores the element type lost in the childSerializers array, so
        // encodeSerializableElement accepts the value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.textColorSelectionType != const0) output.encodeSerializableElement(descriptor, 0, TextColorModel.childSerializers[0].value as KSerializer<ColorSelectionType>, value.textColorSelectionType)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.color != const1) output.encodeSerializableElement(descriptor, 1, ColorModelSerializer, value.color)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.cycleColor != const2) output.encodeSerializableElement(descriptor, 2, TextColorModel.childSerializers[2].value as KSerializer<List<ColorModel>>, value.cycleColor)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.gradientColor != const3) output.encodeSerializableElement(descriptor, 3, GradientModelSerializer, value.gradientColor)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.texture != const4) output.encodeSerializableElement(descriptor, 4, TextureModelSerializer, value.texture)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.alpha.compareTo(const5) != 0) output.encodeFloatElement(descriptor, 5, value.alpha)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.radius.compareTo(const6) != 0) output.encodeFloatElement(descriptor, 6, value.radius)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.offsetX.compareTo(const6) != 0) output.encodeFloatElement(descriptor, 7, value.offsetX)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.offsetY.compareTo(const6) != 0) output.encodeFloatElement(descriptor, 8, value.offsetY)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.horizontalScale.compareTo(const5) != 0) output.encodeFloatElement(descriptor, 9, value.horizontalScale)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.verticalScale.compareTo(const5) != 0) output.encodeFloatElement(descriptor, 10, value.verticalScale)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.blendMode != const11) output.encodeSerializableElement(descriptor, 11, TextColorModel.childSerializers[11].value as KSerializer<BlendMode2>, value.blendMode)
        // Closes the structure after all twelve element checks.
        output.endStructure(descriptor)
    }

    /**
     * Empty because TextColorModel is serialized without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
