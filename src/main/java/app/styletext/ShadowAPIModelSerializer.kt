/*
 * Converts ShadowAPIModel to and from a kotlinx.serialization format one element at a time, and
 * serves as the element serializer of OffsetPathAPIModel's shadows list. Its ten descriptor
 * elements are all optional. Each element index is the case deserialize matches, the index
 * serialize writes, and the bit 1 shl index tested by the model's bitmask constructor. Reading
 * collects seen elements and a mask and lets that constructor fill in defaults; writing drops
 * values equal to their defaults unless the format asks for them. The opacity property travels
 * under the name color_opacity here, while OffsetPathAPIModel uses opacity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShadowAPIModelSerializer : GeneratedSerializer<ShadowAPIModel> {
    /**
     * The element count 10 must match both the addElement calls and the lazyChildSerializers array
     * size in ShadowAPIModel. Renaming an element string changes the key the format reads and
     * writes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.draranor.editor.data.apiModels.styleText.ShadowAPIModel",
            this,
            10
        ).apply {
            addElement("colors", true)
            addElement("gradient_angle", true)
            addElement("color_opacity", true)
            addElement("radius", true)
            addElement("offset_x", true)
            addElement("offset_y", true)
            addElement("horizontal_scale", true)
            addElement("vertical_scale", true)
            addElement("color_type", true)
            addElement("blend_mode", true)
        }

    /**
     * Only colors needs a lazily built list serializer; the other nine elements are Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val allFields = ShadowAPIModel.lazyChildSerializers
        return arrayOf(
            allFields[0]!!.value,
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    /**
     * Locals start at 0 or null rather than at the model defaults, and the mask in index tells the
     * ShadowAPIModel constructor which of them are real. Example: input with color_opacity 40 and
     * offset_x 3 yields index 4 or 16 = 20. So opacity 40 and offsetX 3 are kept, while
     * horizontalScale and verticalScale become 100 and colors becomes an empty list.
     */
    override fun deserialize(decoder: Decoder): ShadowAPIModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val allFields = ShadowAPIModel.lazyChildSerializers
        var colors: List<Int>? = null
        var gradientAngle: Int = 0
        var opacity: Int = 0
        var radius: Int = 0
        var offsetX: Int = 0
        var offsetY: Int = 0
        var horizontalScale: Int = 0
        var verticalScale: Int = 0
        var colorType: Int = 0
        var blendMode: Int = 0
        var index = 0
        var decoding = true
        while (decoding) {
            // Any index outside 0..9 that is not DECODE_DONE raises UnknownFieldException instead
            // of being skipped.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // Passing colors as the previous value lets a repeated colors element be
                    // decoded with the earlier list available to the list serializer.
                    colors = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        allFields[0]!!.value as KSerializer<List<Int>>,
                        colors
                    )
                    index = index or 1
                }
                1 -> {
                    gradientAngle = compositeDecoder.decodeIntElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    opacity = compositeDecoder.decodeIntElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    radius = compositeDecoder.decodeIntElement(descriptor, 3)
                    index = index or 8
                }
                4 -> {
                    offsetX = compositeDecoder.decodeIntElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    offsetY = compositeDecoder.decodeIntElement(descriptor, 5)
                    index = index or 32
                }
                6 -> {
                    horizontalScale = compositeDecoder.decodeIntElement(descriptor, 6)
                    index = index or 64
                }
                7 -> {
                    verticalScale = compositeDecoder.decodeIntElement(descriptor, 7)
                    index = index or 128
                }
                8 -> {
                    colorType = compositeDecoder.decodeIntElement(descriptor, 8)
                    index = index or 256
                }
                9 -> {
                    blendMode = compositeDecoder.decodeIntElement(descriptor, 9)
                    index = index or 512
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must run after DECODE_DONE, so the structure opened by beginStructure is
        // closed before the model is returned.
        compositeDecoder.endStructure(descriptor)
        return ShadowAPIModel(
            seenFields = index,
            colors = colors,
            gradientAngle = gradientAngle,
            opacity = opacity,
            radius = radius,
            offsetX = offsetX,
            offsetY = offsetY,
            horizontalScale = horizontalScale,
            verticalScale = verticalScale,
            colorType = colorType,
            blendMode = blendMode
        )
    }

    /**
     * Each element is written when the format requests defaults for it or when its value differs
     * from the ShadowAPIModel default. For example, opacity 100, radius 0 and empty colors are
     * omitted, while radius 6 is written under index 3. The checks run in descriptor order inside
     * one beginStructure and endStructure pair.
     */
    override fun serialize(encoder: Encoder, value: ShadowAPIModel) {
        val blendMode = value.blendMode
        val colorType = value.colorType
        val verticalScale = value.verticalScale
        val horizontalScale = value.horizontalScale
        val offsetY = value.offsetY
        val offsetX = value.offsetX
        val radius = value.radius
        val opacity = value.opacity
        val gradientAngle = value.gradientAngle
        val colors = value.colors
        val compositeEncoder = encoder.beginStructure(descriptor)
        val allFields = ShadowAPIModel.lazyChildSerializers
        val shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
        // This empty List<Int> serves only as an equality target; any empty colors list equals it
        // and is omitted.
        val emptyList = emptyList<Int>()
        if (shouldEncodeElementDefault || colors != emptyList) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                allFields[0]!!.value as KSerializer<List<Int>>,
                colors
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || gradientAngle != 0) {
            compositeEncoder.encodeIntElement(descriptor, 1, gradientAngle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || opacity != 100) {
            compositeEncoder.encodeIntElement(descriptor, 2, opacity)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || radius != 0) {
            compositeEncoder.encodeIntElement(descriptor, 3, radius)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || offsetX != 0) {
            compositeEncoder.encodeIntElement(descriptor, 4, offsetX)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || offsetY != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, offsetY)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || horizontalScale != 100) {
            compositeEncoder.encodeIntElement(descriptor, 6, horizontalScale)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || verticalScale != 100) {
            compositeEncoder.encodeIntElement(descriptor, 7, verticalScale)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || colorType != 0) {
            compositeEncoder.encodeIntElement(descriptor, 8, colorType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || blendMode != 0) {
            compositeEncoder.encodeIntElement(descriptor, 9, blendMode)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
