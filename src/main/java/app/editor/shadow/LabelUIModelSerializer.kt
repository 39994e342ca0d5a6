/*
 * Converts a LabelUIModel to and from any kotlinx.serialization format by hand, using an
 * eight-element descriptor whose positions 0 to 7 are the indices used by both methods. Decoding
 * reads the elements in any order into nullable locals, then builds a default LabelUIModel() and
 * assigns every field, taking a decoded value where one arrived and a default otherwise. Encoding
 * writes a field only when the format requests defaults or the field differs from a freshly
 * created default value. The default values are written out separately in the decode fallbacks,
 * the encode comparisons and the LabelUIModel constructor, so changing one default means changing
 * all three to keep round trips stable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import serializers.BorderColorSelectionSerializer
import serializers.ColorWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.GradientWrapperSerializer
import app.state.ObservableValue
import app.styletext.TextureModel
import app.styletext.TextureModelSerializer
import com.bumptech.glide.d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import model.ColorSelectionType

object LabelUIModelSerializer : KSerializer<LabelUIModel> {
    /**
     * The element order fixes the indices: labelColorSelectionType 0, color 1, gradientColor 2,
     * opacity 3, cornerRadius 4, width 5, height 6, texture 7. Every element is optional, so a
     * stored label may contain any subset of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.draranor.editor.data.models.text.LabelUIModel"
    ) {
        // The selection type is encoded with BorderColorSelectionSerializer, so this element has
        // the same shape as whatever that serializer produces.
        element(
            "labelColorSelectionType",
            BorderColorSelectionSerializer.descriptor,
            isOptional = true
        )
        element(
            "color",
            ColorWrapperSerializer.descriptor,
            isOptional = true
        )
        element(
            "gradientColor",
            GradientWrapperSerializer.descriptor,
            isOptional = true
        )
        // Opacity is the only float here whose default is 100 rather than 0, as the fallback and
        // the encode check below both assume.
        element(
            "opacity",
            FloatWrapperSerializer.descriptor,
            isOptional = true
        )
        element(
            "cornerRadius",
            FloatWrapperSerializer.descriptor,
            isOptional = true
        )
        element(
            "width",
            FloatWrapperSerializer.descriptor,
            isOptional = true
        )
        element(
            "height",
            FloatWrapperSerializer.descriptor,
            isOptional = true
        )
        // texture is a plain TextureModel rather than an ObservableValue, so it uses
        // TextureModelSerializer directly.
        element(
            "texture",
            TextureModelSerializer.descriptor,
            isOptional = true
        )
    }

    override fun deserialize(decoder: Decoder): LabelUIModel {
        return decoder.decodeStructure(descriptor) {
            // Each local stays null until its element is decoded, and null is what triggers the
            // fallback after the loop.
            var labelColorSelectionType: ObservableValue<ColorSelectionType>? = null
            var color: ObservableValue<ColorModel>? = null
            var gradientColor: ObservableValue<GradientModel>? = null
            var opacity: ObservableValue<Float>? = null
            var cornerRadius: ObservableValue<Float>? = null
            var width: ObservableValue<Float>? = null
            var height: ObservableValue<Float>? = null
            var texture: TextureModel? = null

            loop@ while (true) {
                // decodeElementIndex yields indices in input order, so the loop accepts elements
                // in any sequence. Passing each local back in gives the decoder the value already
                // read if an element repeats.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        labelColorSelectionType = decodeSerializableElement(
                            descriptor,
                            index,
                            BorderColorSelectionSerializer,
                            labelColorSelectionType
                        )
                    }
                    1 -> {
                        color = decodeSerializableElement(
                            descriptor,
                            index,
                            ColorWrapperSerializer,
                            color
                        )
                    }
                    2 -> {
                        gradientColor = decodeSerializableElement(
                            descriptor,
                            index,
                            GradientWrapperSerializer,
                            gradientColor
                        )
                    }
                    3 -> {
                        opacity = decodeSerializableElement(
                            descriptor,
                            index,
                            FloatWrapperSerializer,
                            opacity
                        )
                    }
                    4 -> {
                        cornerRadius = decodeSerializableElement(
                            descriptor,
                            index,
                            FloatWrapperSerializer,
                            cornerRadius
                        )
                    }
                    5 -> {
                        width =
                            decodeSerializableElement(
                                descriptor,
                                index,
                                FloatWrapperSerializer,
                                width
                            )
                    }
                    6 -> {
                        height =
                            decodeSerializableElement(
                                descriptor,
                                index,
                                FloatWrapperSerializer,
                                height
                            )
                    }
                    7 -> {
                        texture =
                            decodeSerializableElement(
                                descriptor,
                                index,
                                TextureModelSerializer,
                                texture
                            )
                    }
                    // DECODE_DONE leaves the loop. Any index outside 0 to 7 throws
                    // UnknownFieldException with that index.
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Elements missing from the input fall back to their defaults
            LabelUIModel().also {
                // The model is built with its constructor defaults and then every field is
                // reassigned, which works because all eight properties are var. For example, input
                // holding only cornerRadius gets that value, opacity 100f and the other defaults.
                it.labelColorSelectionType =
                    labelColorSelectionType
                        ?: d_2.b(ColorSelectionType.None)
                it.color =
                    color
                        ?: d_2.b(ColorModel())
                it.gradientColor =
                    gradientColor
                        ?: d_2.b(GradientModel())
                // The fallback of 100f matches the constructor default, so a label stored without
                // opacity decodes with the same opacity a new label starts with.
                it.opacity =
                    opacity
                        ?: d_2.b(100f)
                it.cornerRadius =
                    cornerRadius
                        ?: d_2.b(0f)
                it.width =
                    width
                        ?: d_2.b(0f)
                it.height =
                    height
                        ?: d_2.b(0f)
                // texture falls back to a new TextureModel(), matching the constructor default.
                it.texture =
                    texture
                        ?: TextureModel()
            }
        }
    }

    /**
     * Unlike FontModelSerializer, this does not build one default model. It compares each field
     * with a default value created on the spot, so these literals must stay in step with the
     * constructor.
     */
    override fun serialize(encoder: Encoder, value: LabelUIModel) {
        encoder.encodeStructure(descriptor) {
            // Elements equal to their defaults are only written when the format asks for them
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.labelColorSelectionType != d_2.b(ColorSelectionType.None)
            ) {
                // labelColorSelectionType is written when the format asks for defaults or when it
                // differs from the value built for ColorSelectionType.None.
                encodeSerializableElement(
                    descriptor,
                    0,
                    BorderColorSelectionSerializer,
                    value.labelColorSelectionType
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || value.color != d_2.b(ColorModel())
            ) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    ColorWrapperSerializer,
                    value.color
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.gradientColor != d_2.b(GradientModel())
            ) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    GradientWrapperSerializer,
                    value.gradientColor
                )
            }

            // Opacity is tested against 100f, so a label at 100 is skipped unless defaults are
            // requested, while one at 50 is always written.
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.opacity != d_2.b(100f)
            ) {
                encodeSerializableElement(
                    descriptor,
                    3,
                    FloatWrapperSerializer,
                    value.opacity
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.cornerRadius != d_2.b(0f)
            ) {
                encodeSerializableElement(
                    descriptor,
                    4,
                    FloatWrapperSerializer,
                    value.cornerRadius
                )
            }

            // width and height are compared with 0f. They are the values the horizontal, vertical,
            // spacing and lineHeight getters expose, so skipping them here also skips those.
            if (shouldEncodeElementDefault(
                    descriptor,
                    5
                ) || value.width != d_2.b(0f)
            ) {
                encodeSerializableElement(
                    descriptor,
                    5,
                    FloatWrapperSerializer,
                    value.width
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    6
                ) || value.height != d_2.b(0f)
            ) {
                encodeSerializableElement(
                    descriptor,
                    6,
                    FloatWrapperSerializer,
                    value.height
                )
            }

            // texture is compared by value with a new TextureModel(), unlike the ObservableValue
            // fields, which are compared as wrapper objects.
            if (shouldEncodeElementDefault(
                    descriptor,
                    7
                ) || value.texture != TextureModel()
            ) {
                encodeSerializableElement(
                    descriptor,
                    7,
                    TextureModelSerializer,
                    value.texture
                )
            }
        }
    }
}
