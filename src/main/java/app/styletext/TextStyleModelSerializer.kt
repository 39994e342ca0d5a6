/*
 * A kotlinx.serialization serializer for TextStyleModel that maps its seventeen properties to
 * snake_case keys at fixed element indices 0 to 16. The descriptor, childSerializers, the
 * lazySerializers slots, the decode branches and the encode calls all refer to the same indices,
 * so adding, removing or reordering a property means changing each of them together. Decoding
 * starts every property at its constructor default and overwrites only the keys present. Encoding
 * skips values equal to those defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import app.editor.shadow.BorderModel
import app.editor.shadow.BorderModel as LabelBorder
import app.editor.shadow.BorderModelSerializer as LabelBorderSerializer
import app.styletext.OffsetPathAPIModel as OffsetPathModel
import app.styletext.ShadowAPIModel as TextShadowModel
import app.styletext.TextColorAPIModel as TextColorModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.serializer

/**
 * Slots in lazySerializers line up with element indices, and only 10 to 13 and 16 hold a lazy
 * value. The !! reads below rely on that, so a new list property needs a slot at its own index.
 * PUBLICATION mode lets concurrent first reads each build a serializer while only one result is
 * kept.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TextStyleModelSerializer: GeneratedSerializer<TextStyleModel> {
    // serializers of the list elements, by element index, created on first use
    private val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
        null, null, null, null, null, null, null, null, null, null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<TextColorModel>>() },
        lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<BorderModel>>() },
        lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<TextShadowModel>>() },
        lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<OffsetPathModel>>() },
        null, null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<List<TextShadowModel>>() }
    )

    /**
     * Element order here fixes the indices used everywhere else. The names are the keys on the
     * wire and do not always match the properties: textCase is text_with_case, textColors is
     * text_color and borders is border. Every element is optional, so any key may be absent from
     * input.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor ("com.draranor.editor.data.apiModels.styleText.TextStyleModel"){
            element<FontAPIModel>("font", isOptional = true)
            element<Int>("font_size", isOptional = true)
            element<Boolean>("is_bold", isOptional = true)
            element<Boolean>("is_italic", isOptional = true)
            element<Boolean>("is_underline", isOptional = true)
            element<Int>("character_spacer", isOptional = true)
            element<Int>("line_spacer", isOptional = true)
            element<Int>("text_alignment", isOptional = true)
            element<Int>("text_with_case", isOptional = true)
            element<Int>("curve", isOptional = true)
            element<List<TextColorModel>>("text_color", isOptional = true)
            element<List<BorderModel>>("border", isOptional = true)
            element<List<TextShadowModel>>("text_shadows", isOptional = true)
            element<List<OffsetPathModel>>("offset_paths", isOptional = true)
            element<LabelAPIModel?>("label", isOptional = true)
            element<LabelBorder?>("label_border", isOptional = true)
            element<List<TextShadowModel>>("label_shadows", isOptional = true)
        }

    /**
     * Listed in element-index order so each serializer pairs with its descriptor element. Label
     * and label_border are wrapped in nullable so that explicit nulls are accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        app.styletext.FontAPIModelSerializer,
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        lazySerializers[10]!!.value,
        lazySerializers[11]!!.value,
        lazySerializers[12]!!.value,
        lazySerializers[13]!!.value,
        app.styletext.LabelAPIModelSerializer.nullable,
        LabelBorderSerializer.nullable,
        lazySerializers[16]!!.value
    )

    /**
     * Reads keys in whatever order the format yields them, dispatching on each index until
     * DECODE_DONE. For input {"font_size": 12, "is_bold": true}, the result equals
     * TextStyleModel(fontSize = 12, isBold = true) with everything else at its default.
     */
    override fun deserialize(decoder: Decoder): TextStyleModel {
        return decoder.decodeStructure(descriptor) {
            var index: Int
            // Font and the lists start as null to mark them as not yet decoded, and the null is
            // replaced by a fresh default only when the result is built.
            var font: FontAPIModel? = null
            var fontSize: Int = 0
            var isBold: Boolean = false
            var isItalic: Boolean = false
            var isUnderline: Boolean = false
            var characterSpacer: Int = 0
            var lineSpacer: Int = 0
            var textAlignment: Int = 0
            var textCase: Int = 0
            var curve: Int = 0
            var textColors: List<TextColorModel>? = null
            var borders: List<BorderModel>? = null
            var shadows: List<TextShadowModel>? = null
            var offsetPaths: List<OffsetPathModel>? = null
            var label: LabelAPIModel? = null
            var labelBorder: LabelBorder? = null
            var labelShadows: List<TextShadowModel>? = null
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The current value is passed in as the previous value, which a format may use
                    // when the same key appears more than once; on the first read it is still
                    // null.
                    0 -> font = decodeSerializableElement(descriptor, 0, app.styletext.FontAPIModelSerializer, font)
                    1 -> fontSize = decodeIntElement(descriptor, 1)
                    2 -> isBold = decodeBooleanElement(descriptor, 2)
                    3 -> isItalic = decodeBooleanElement(descriptor, 3)
                    4 -> isUnderline = decodeBooleanElement(descriptor, 4)
                    5 -> characterSpacer = decodeIntElement(descriptor, 5)
                    6 -> lineSpacer = decodeIntElement(descriptor, 6)
                    7 -> textAlignment = decodeIntElement(descriptor, 7)
                    8 -> textCase = decodeIntElement(descriptor, 8)
                    9 -> curve = decodeIntElement(descriptor, 9)
                    // The cast is unchecked, so the slot at each index must hold the serializer
                    // for exactly that list type.
                    10 -> textColors = decodeSerializableElement(descriptor, 10, lazySerializers[10]!!.value as KSerializer<List<TextColorModel>>, textColors)
                    11 -> borders = decodeSerializableElement(descriptor, 11, lazySerializers[11]!!.value as KSerializer<List<BorderModel>>, borders)
                    12 -> shadows = decodeSerializableElement(descriptor, 12, lazySerializers[12]!!.value as KSerializer<List<TextShadowModel>>, shadows)
                    13 -> offsetPaths = decodeSerializableElement(descriptor, 13, lazySerializers[13]!!.value as KSerializer<List<OffsetPathModel>>, offsetPaths)
                    // Only label and label_border use the nullable decode, so an explicit null for
                    // them yields null.
                    14 -> label = decodeNullableSerializableElement(descriptor, 14, app.styletext.LabelAPIModelSerializer, label)
                    15 -> labelBorder = decodeNullableSerializableElement(descriptor, 15, LabelBorderSerializer, labelBorder)
                    16 -> labelShadows = decodeSerializableElement(descriptor, 16, lazySerializers[16]!!.value as KSerializer<List<TextShadowModel>>, labelShadows)
                    else -> throw UnknownFieldException(index)

                }
            }
            // An absent font or list key falls back here to a new FontAPIModel() or an empty list,
            // so no non-null property receives null; label and labelBorder stay null when their
            // keys are absent.
            return@decodeStructure TextStyleModel(font = font ?: FontAPIModel(), fontSize = fontSize, isBold = isBold, isItalic = isItalic, isUnderline = isUnderline, characterSpacer = characterSpacer, lineSpacer = lineSpacer, textAlignment = textAlignment, textCase = textCase, curve = curve, textColors = textColors ?: listOf(), borders = borders ?: listOf(), shadows = shadows ?: listOf(), offsetPaths = offsetPaths ?: listOf(), label = label, labelBorder = labelBorder, labelShadows = labelShadows ?: listOf())
        }
    }

    /**
     * Writes elements in index order. Each guard omits a value equal to its constructor default
     * unless shouldEncodeElementDefault reports that the format wants defaults encoded.
     */
    override fun serialize(encoder: Encoder, value: TextStyleModel) {
        return encoder.encodeStructure(descriptor) {
            // The font is left out only when FontAPIModel's equals reports it equal to a freshly
            // built default instance.
            if (shouldEncodeElementDefault(descriptor, 0) || value.font != FontAPIModel())
                encodeSerializableElement(descriptor, 0, app.styletext.FontAPIModelSerializer, value.font)
            // For example, fontSize 0 writes nothing and fontSize 12 writes font_size 12. The same
            // rule holds for the other Int and Boolean elements, so false flags are omitted.
            if (shouldEncodeElementDefault(descriptor, 1) || value.fontSize != 0)
                encodeIntElement(descriptor, 1, value.fontSize)
            if (shouldEncodeElementDefault(descriptor, 2) || value.isBold)
                encodeBooleanElement(descriptor, 2, value.isBold)
            if (shouldEncodeElementDefault(descriptor, 3) || value.isItalic)
                encodeBooleanElement(descriptor, 3, value.isItalic)
            if (shouldEncodeElementDefault(descriptor, 4) || value.isUnderline)
                encodeBooleanElement(descriptor, 4, value.isUnderline)
            if (shouldEncodeElementDefault(descriptor, 5) || value.characterSpacer != 0)
                encodeIntElement(descriptor, 5, value.characterSpacer)
            if (shouldEncodeElementDefault(descriptor, 6) || value.lineSpacer != 0)
                encodeIntElement(descriptor, 6, value.lineSpacer)
            if (shouldEncodeElementDefault(descriptor, 7) || value.textAlignment != 0)
                encodeIntElement(descriptor, 7, value.textAlignment)
            if (shouldEncodeElementDefault(descriptor, 8) || value.textCase != 0)
                encodeIntElement(descriptor, 8, value.textCase)
            if (shouldEncodeElementDefault(descriptor, 9) || value.curve != 0)
                encodeIntElement(descriptor, 9, value.curve)
            // Lists are compared by content with an empty list, so any empty list is omitted, and
            // decoding the absent key gives back listOf().
            if (shouldEncodeElementDefault(descriptor, 10) || value.textColors != emptyList<TextColorModel>())
                encodeSerializableElement(descriptor, 10, lazySerializers[10]!!.value as KSerializer<List<TextColorModel>>, value.textColors)
            if (shouldEncodeElementDefault(descriptor, 11) || value.borders != emptyList<BorderModel>())
                encodeSerializableElement(descriptor, 11, lazySerializers[11]!!.value as KSerializer<List<BorderModel>>, value.borders)
            if (shouldEncodeElementDefault(descriptor, 12) || value.shadows != emptyList<TextShadowModel>())
                encodeSerializableElement(descriptor, 12, lazySerializers[12]!!.value as KSerializer<List<TextShadowModel>>, value.shadows)
            if (shouldEncodeElementDefault(descriptor, 13) || value.offsetPaths != emptyList<OffsetPathModel>())
                encodeSerializableElement(descriptor, 13, lazySerializers[13]!!.value as KSerializer<List<OffsetPathModel>>, value.offsetPaths)
            // A null label is omitted by default. When defaults are encoded, it is written as an
            // explicit null, which the nullable decode at index 14 reads back as null.
            if (shouldEncodeElementDefault(descriptor, 14) || value.label != null)
                encodeNullableSerializableElement(descriptor, 14, app.styletext.LabelAPIModelSerializer, value.label)
            if (shouldEncodeElementDefault(descriptor, 15) || value.labelBorder != null)
                encodeNullableSerializableElement(descriptor, 15, LabelBorderSerializer, value.labelBorder)
            if (shouldEncodeElementDefault(descriptor, 16) || value.labelShadows != emptyList<TextShadowModel>())
                encodeSerializableElement(descriptor, 16, lazySerializers[16]!!.value as KSerializer<List<TextShadowModel>>, value.labelShadows)

        }
    }
}
