/*
 * Converts BorderUIModel, whose five properties each hold an ObservableValue, to and from
 * kotlinx.serialization formats. Each element uses a wrapper serializer from the serializers
 * package, and indices 0 to 4 follow the order registered in init. Decoding tracks the elements it
 * found in a bit mask and fills missing ones with d_2.b applied to a default. Encoding skips an
 * element equal to d_2.b of its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import com.bumptech.glide.d_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.ColorSelectionType
import app.model2.ColorModel
import app.model2.GradientModel
import serializers.BorderColorSelectionSerializer
import serializers.ColorWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.GradientWrapperSerializer
import app.state.ObservableValue

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object BorderUIModelSerializer : GeneratedSerializer<BorderUIModel> {
    override val descriptor: SerialDescriptor

    init {
        // Declares five optional elements whose names are the first five element names of
        // BorderModel's descriptor, so both layouts use the same keys for those fields.
        val descriptorBuilder: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.BorderUIModel",
                BorderUIModelSerializer,
                5)
        descriptorBuilder.addElement("borderColorSelectionType", true)
        descriptorBuilder.addElement("color", true)
        descriptorBuilder.addElement("alpha", true)
        descriptorBuilder.addElement("gradientColor", true)
        descriptorBuilder.addElement("width", true)
        descriptor = descriptorBuilder
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Fills a five-slot nullable array in element order, then casts it to a non-null array.
        // Every slot is assigned, so no null reaches callers. FloatWrapperSerializer serves both
        // alpha at 2 and width at 4.
        val serializers = arrayOfNulls<KSerializer<*>>(5)
        serializers[0] = BorderColorSelectionSerializer
        serializers[1] = ColorWrapperSerializer
        val floatInstanceSerializer = FloatWrapperSerializer
        serializers[2] = floatInstanceSerializer

        serializers[3] = GradientWrapperSerializer
        serializers[4] = floatInstanceSerializer
        return serializers as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): BorderUIModel {
        // Bit i marks element i as read; for example, width at index 4 sets 0x10.
        var seen = 0

        var borderColorSelectionType: ObservableValue<ColorSelectionType>? = null
        var color: ObservableValue<ColorModel>? = null
        var alpha: ObservableValue<Float>? = null
        var gradientColor: ObservableValue<GradientModel>? = null
        var width: ObservableValue<Float>? = null
        var descriptor: SerialDescriptor = BorderUIModelSerializer.descriptor
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var running = true
        while (running) {
            // Elements may arrive in any order. -1 ends the loop, and an index above 4 raises
            // UnknownFieldException.
            var index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    borderColorSelectionType =
                        input.decodeSerializableElement(descriptor,
                            0,
                            BorderColorSelectionSerializer,
                            borderColorSelectionType)
                    seen = seen or 0x1
                }

                1 -> {
                    color =
                        input.decodeSerializableElement(descriptor, 1, ColorWrapperSerializer, color)
                    seen = seen or 0x2
                }

                2 -> {
                    alpha =
                        input.decodeSerializableElement(descriptor, 2, FloatWrapperSerializer, alpha)
                    seen = seen or 0x4
                }

                3 -> {
                    gradientColor =
                        input.decodeSerializableElement(descriptor, 3, GradientWrapperSerializer, gradientColor)
                    seen = seen or 0x8
                }

                4 -> {
                    width =
                        input.decodeSerializableElement(descriptor, 4, FloatWrapperSerializer, width)
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Starts from the no-argument constructor and assigns all five properties. Each takes the
        // decoded wrapper when its bit is set, and otherwise d_2.b of the default; for example, a
        // missing alpha and width both get d_2.b(0.0f).
        var instance: BorderUIModel = BorderUIModel()
        (if (seen and 0x1 == 0) {
            d_2.b(ColorSelectionType.None)
        } else {
            // The bit is set only right after this local is assigned, so !! here sees the decoded
            // wrapper.
            borderColorSelectionType!!
        }).let { instance.borderColorSelectionType = it }
        (if (seen and 0x2 == 0) {
            d_2.b(ColorModel())
        } else {
            color
        }).let { instance.color = it!! }
        (if (seen and 0x4 == 0) {
            d_2.b(0.0f)
        } else {
            alpha!!
        }).let { instance.alpha = it }
        (if (seen and 0x8 == 0) {
            d_2.b(GradientModel())
        } else {
            gradientColor!!
        }).let { instance.gradientColor = it }
        (if (seen and 0x10 == 0) {
            d_2.b(0.0f)
        } else {
            width!!
        }).let { instance.width = it }
        return instance
    }

    /**
     * Reads the five wrappers into locals, then writes each one that differs from d_2.b of its
     * default, or all of them when the format keeps defaults.
     */
    override fun serialize(encoder: Encoder, value: BorderUIModel) {
        var obj = value
        var width: ObservableValue<Float> = obj.width
        var gradientColor: ObservableValue<GradientModel> = obj.gradientColor
        var alpha: ObservableValue<Float> = obj.alpha
        var color: ObservableValue<ColorModel> = obj.color
        var borderColorSelectionType: ObservableValue<ColorSelectionType> = obj.borderColorSelectionType
        var descriptor: SerialDescriptor = BorderUIModelSerializer.descriptor
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        // ObservableValue's equals decides this comparison, so whether a default field is skipped
        // depends on how that class compares two wrappers.
        if (output.shouldEncodeElementDefault(descriptor,
                0) || borderColorSelectionType != d_2.b(ColorSelectionType.None)
        ) {
            output.encodeSerializableElement(descriptor,
                0,
                BorderColorSelectionSerializer,
                borderColorSelectionType)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                1) || color != d_2.b(ColorModel())
        ) {
            output.encodeSerializableElement(descriptor,
                1,
                ColorWrapperSerializer,
                color)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                2) || alpha != d_2.b(0.0f)
        ) {
            output.encodeSerializableElement(descriptor,
                2,
                FloatWrapperSerializer,
                alpha)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                3) || gradientColor != d_2.b(GradientModel())
        ) {
            output.encodeSerializableElement(descriptor,
                3,
                GradientWrapperSerializer,
                gradientColor)
        }
        if (output.shouldEncodeElementDefault(descriptor,
                4) || width != d_2.b(0.0f)
        ) {
            output.encodeSerializableElement(descriptor,
                4,
                FloatWrapperSerializer,
                width)
        }
        output.endStructure(descriptor)
    }

    /**
     * BorderUIModel takes no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
