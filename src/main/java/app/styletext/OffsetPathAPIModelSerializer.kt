/*
 * Converts OffsetPathAPIModel to and from a kotlinx.serialization format by hand, one element at a
 * time. The descriptor names fifteen optional elements in snake_case. Each element index is the
 * case deserialize matches, the index serialize writes with, and the bit 1 shl index that the
 * model's bitmask constructor tests. Reading collects each element it sees into a local and a
 * mask, then lets that constructor substitute defaults for the rest; writing skips any property
 * equal to its default unless the format asks for defaults. List serializers come from
 * OffsetPathAPIModel.lazyChildSerializers, so both objects must agree on slot numbers. The
 * file-level Suppress lets this code reach the library's internal descriptor class.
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
object OffsetPathAPIModelSerializer : GeneratedSerializer<OffsetPathAPIModel>{
    /**
     * Passing this serializer ties the descriptor to it, so the library can ask for
     * childSerializers when it needs element descriptors. The count 15 must equal the number of
     * addElement calls. The true flag marks each element optional, which lets a decoder accept
     * input where the element is missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.apiModels.styleText.OffsetPathAPIModel", this,15).apply {
            addElement("colors", true)
            addElement("gradient_angle", true)
            addElement("opacity", true)
            addElement("width", true)
            addElement("radius", true)
            addElement("offset_x", true)
            addElement("offset_y", true)
            addElement("horizontal_scale", true)
            addElement("vertical_scale", true)
            addElement("cycle_colors", true)
            addElement("cycle_colors_opacity", true)
            addElement("texture", true)
            addElement("color_type", true)
            addElement("blend_mode", true)
            addElement("shadows", true)
        }

    /**
     * Returns one serializer per element in descriptor order: the four lists come from the lazy
     * slots, and the scalar elements use the built-in Int and String serializers. Reordering this
     * array without the same reorder in the descriptor would give elements the wrong child
     * descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val allFields = OffsetPathAPIModel.lazyChildSerializers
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
            allFields[9]!!.value,
            allFields[10]!!.value,
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            allFields[14]!!.value
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE. The Int locals
     * start at 0, not at the model defaults, and the list and string locals start at null. index
     * records which elements actually arrived, and the bitmask constructor replaces every unseen
     * value by its default. Example: input holding only opacity 50 ends with index 4, so the
     * result keeps opacity 50 but gets horizontalScale 100 and an empty colors list, although
     * those locals still hold 0 and null.
     */
    override fun deserialize(decoder: Decoder): OffsetPathAPIModel {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val allFields = OffsetPathAPIModel.lazyChildSerializers
        var colors: List<Int>? = null
        var gradientAngle: Int = 0
        var opacity: Int = 0
        var width: Int = 0
        var radius: Int = 0
        var offsetX: Int = 0
        var offsetY: Int = 0
        var horizontalScale: Int = 0
        var verticalScale: Int = 0
        var cycleColors: List<Int>? = null
        var cycleColorsOpacity: List<Int>? = null
        var texture: String? = null
        var colorType: Int = 0
        var blendMode: Int = 0
        var shadows: List<ShadowAPIModel>? = null
        // Bit 1 shl i is set once element i has been decoded. A repeated element sets the same bit
        // again, and for the Int and String elements its later value overwrites the earlier one.
        var index = 0
        var decoding = true
        while (decoding) {
            // decodeElementIndex returns DECODE_DONE at the end of the structure, or an index from
            // the descriptor; any other number falls to the else branch and raises
            // UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The value decoded so far is passed as the previous value, so a repeated
                    // colors element is handed to the list serializer together with the earlier
                    // list.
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
                    width = compositeDecoder.decodeIntElement(descriptor, 3)
                    index = index or 8
                }
                4 -> {
                    radius = compositeDecoder.decodeIntElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    offsetX = compositeDecoder.decodeIntElement(descriptor, 5)
                    index = index or 32
                }
                6 -> {
                    offsetY = compositeDecoder.decodeIntElement(descriptor, 6)
                    index = index or 64
                }
                7 -> {
                    horizontalScale = compositeDecoder.decodeIntElement(descriptor, 7)
                    index = index or 128
                }
                8 -> {
                    verticalScale = compositeDecoder.decodeIntElement(descriptor, 8)
                    index = index or 256
                }
                9 -> {
                    cycleColors = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        9,
                        allFields[9]!!.value as KSerializer<List<Int>>,
                        cycleColors
                    )
                    index = index or 512
                }
                10 -> {
                    cycleColorsOpacity = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        10,
                        allFields[10]!!.value as KSerializer<List<Int>>,
                        cycleColorsOpacity
                    )
                    index = index or 1024
                }
                11 -> {
                    texture = compositeDecoder.decodeStringElement(descriptor, 11)
                    index = index or 2048
                }
                12 -> {
                    colorType = compositeDecoder.decodeIntElement(descriptor, 12)
                    index = index or 4096
                }
                13 -> {
                    blendMode = compositeDecoder.decodeIntElement(descriptor, 13)
                    index = index or 8192
                }
                14 -> {
                    shadows = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        14,
                        allFields[14]!!.value as KSerializer<List<ShadowAPIModel>>,
                        shadows
                    )
                    index = index or 16384
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure closes the structure opened by beginStructure. It must run after the loop,
        // before the decoder is used for anything else.
        compositeDecoder.endStructure(descriptor)
        return OffsetPathAPIModel(
            seenFields = index,
            colors = colors,
            gradientAngle = gradientAngle,
            opacity = opacity,
            width = width,
            radius = radius,
            offsetX = offsetX,
            offsetY = offsetY,
            horizontalScale = horizontalScale,
            verticalScale = verticalScale,
            cycleColors = cycleColors,
            cycleColorsOpacity = cycleColorsOpacity,
            texture = texture,
            colorType = colorType,
            blendMode = blendMode,
            shadows = shadows
        )
    }

    /**
     * Writes elements in descriptor order between beginStructure and endStructure. An element is
     * written only when the format's shouldEncodeElementDefault returns true for it, or when its
     * value differs from the OffsetPathAPIModel default. When the format does not ask for
     * defaults, a model with opacity 100 and width 12 writes width but not opacity, and an
     * all-default model writes an empty structure. The literal defaults below must match the
     * constructor defaults, or values would be dropped or written needlessly.
     */
    override fun serialize(encoder: Encoder, value: OffsetPathAPIModel) {
        val shadows = value.shadows
        val blendMode = value.blendMode
        val colorType = value.colorType
        val texture = value.texture
        val cycleColorsOpacity = value.cycleColorsOpacity
        val cycleColors = value.cycleColors
        val verticalScale = value.verticalScale
        val horizontalScale = value.horizontalScale
        val offsetY = value.offsetY
        val offsetX = value.offsetX
        val radius = value.radius
        val width = value.width
        val opacity = value.opacity
        val gradientAngle = value.gradientAngle
        val colors = value.colors
        val compositeEncoder = encoder.beginStructure(descriptor)
        val allFields = OffsetPathAPIModel.lazyChildSerializers
        val shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
        // Lists are compared by content, so any empty list counts as the default and is omitted,
        // including an empty shadows list compared against this List<Int>.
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
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || width != 0) {
            compositeEncoder.encodeIntElement(descriptor, 3, width)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || radius != 0) {
            compositeEncoder.encodeIntElement(descriptor, 4, radius)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || offsetX != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, offsetX)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || offsetY != 0) {
            compositeEncoder.encodeIntElement(descriptor, 6, offsetY)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || horizontalScale != 100) {
            compositeEncoder.encodeIntElement(descriptor, 7, horizontalScale)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || verticalScale != 100) {
            compositeEncoder.encodeIntElement(descriptor, 8, verticalScale)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || cycleColors != emptyList) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                9,
                allFields[9]!!.value as KSerializer<List<Int>>,
                cycleColors
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || cycleColorsOpacity != emptyList) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                10,
                allFields[10]!!.value as KSerializer<List<Int>>,
                cycleColorsOpacity
            )
        }
        // An empty texture counts as the default and is skipped; reading that input back yields an
        // empty texture again through the bitmask constructor.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || texture != "") {
            compositeEncoder.encodeStringElement(descriptor, 11, texture)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || colorType != 0) {
            compositeEncoder.encodeIntElement(descriptor, 12, colorType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || blendMode != 0) {
            compositeEncoder.encodeIntElement(descriptor, 13, blendMode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || shadows != emptyList) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                14,
                allFields[14]!!.value as KSerializer<List<ShadowAPIModel>>,
                shadows
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
