/*
 * Reads and writes TextAdjustmentModel through kotlinx.serialization as an eleven-element
 * structure whose order the descriptor fixes. childSerializers and the descriptor share one index
 * order. deserialize collects whichever elements arrive into local variables, marks each in a
 * bitmask, then fills the rest with defaults. serialize skips any element equal to its default
 * unless the format asks for defaults. The defaults here repeat those of the TextAdjustmentModel
 * constructor, so all three places must change together, and the Suppress annotation lets the file
 * reach declarations whose visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.TextAlignmentSerializer
import serializers.TextCaseSerializer
import app.state.ObservableValue
import app.text.TextAlignment
import app.text.TextCase
import com.bumptech.glide.d_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opts in to the internal and experimental serialization members used below.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextAdjustmentModelSerializer : GeneratedSerializer<TextAdjustmentModel> {
    /**
     * Position i must hold the serializer for descriptor element i: indices 0 to 5 are the Boolean
     * settings, 6 to 8 the Float ones, 9 the alignment and 10 the case.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BooleanWrapperSerializer, BooleanWrapperSerializer, BooleanWrapperSerializer, BooleanWrapperSerializer, BooleanWrapperSerializer, BooleanWrapperSerializer, FloatWrapperSerializer, FloatWrapperSerializer, FloatWrapperSerializer, TextAlignmentSerializer, TextCaseSerializer)
    /**
     * The 11 passed here must equal the number of addElement calls. The true flag marks every
     * element optional, which lets serialize omit defaults and deserialize accept input that lacks
     * any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.TextAdjustmentModel", this, 11).also {
        it.addElement("isBoldEnabled", true)
        it.addElement("isBold", true)
        it.addElement("isItalicEnabled", true)
        it.addElement("isItalic", true)
        it.addElement("isUnderlineEnabled", true)
        it.addElement("isUnderline", true)
        it.addElement("curve", true)
        it.addElement("characterSpacer", true)
        it.addElement("lineSpacer", true)
        it.addElement("textAlignment", true)
        it.addElement("textWithCase", true)
    }

    /**
     * Decodes in whatever order the format yields element indices. Each variable's previous value
     * is passed to decodeSerializableElement, so a repeated key is handed the earlier result, and
     * a repeat sets a bit that is already set, so the mask stays the same.
     */
    override fun deserialize(decoder: Decoder): TextAdjustmentModel {
        var isBoldEnabled: ObservableValue<Boolean>? = null
        var isBold: ObservableValue<Boolean>? = null
        var isItalicEnabled: ObservableValue<Boolean>? = null
        var isItalic: ObservableValue<Boolean>? = null
        var isUnderlineEnabled: ObservableValue<Boolean>? = null
        var isUnderline: ObservableValue<Boolean>? = null
        var curve: ObservableValue<Float>? = null
        var characterSpacer: ObservableValue<Float>? = null
        var lineSpacer: ObservableValue<Float>? = null
        var textAlignment: ObservableValue<TextAlignment>? = null
        var textWithCase: ObservableValue<TextCase>? = null
        return decoder.decodeStructure(descriptor) {
            // each bit marks an element that was present in the input
            var bitMask0 = 0
            while (true) {
                // Loops until DECODE_DONE; any index outside 0 to 10, such as an unknown-name code
                // from the format, ends decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Element i sets bit 1 shl i, so for input holding only curve and
                    // textAlignment the mask ends as 64 or 512 = 576.
                    0 -> {
                        isBoldEnabled = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isBoldEnabled)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        isBold = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isBold)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        isItalicEnabled = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isItalicEnabled)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        isItalic = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isItalic)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        isUnderlineEnabled = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isUnderlineEnabled)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        isUnderline = decodeSerializableElement(descriptor, index, BooleanWrapperSerializer, isUnderline)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        curve = decodeSerializableElement(descriptor, index, FloatWrapperSerializer, curve)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        characterSpacer = decodeSerializableElement(descriptor, index, FloatWrapperSerializer, characterSpacer)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        lineSpacer = decodeSerializableElement(descriptor, index, FloatWrapperSerializer, lineSpacer)
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        textAlignment = decodeSerializableElement(descriptor, index, TextAlignmentSerializer, textAlignment)
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        textWithCase = decodeSerializableElement(descriptor, index, TextCaseSerializer, textWithCase)
                        bitMask0 = bitMask0 or 1024
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Starts from a default instance and overwrites every field. A clear bit picks the
            // constructor's default and a set bit takes the decoded value; the !! relies on each
            // bit being set only right after its variable is assigned. With mask 576, only curve
            // and textAlignment come from the input.
            val result = TextAdjustmentModel()
            if ((bitMask0 and 1) == 0) result.isBoldEnabled = d_2.b(false) else result.isBoldEnabled = isBoldEnabled!!
            if ((bitMask0 and 2) == 0) result.isBold = d_2.b(false) else result.isBold = isBold!!
            if ((bitMask0 and 4) == 0) result.isItalicEnabled = d_2.b(false) else result.isItalicEnabled = isItalicEnabled!!
            if ((bitMask0 and 8) == 0) result.isItalic = d_2.b(false) else result.isItalic = isItalic!!
            // Underline is the one Boolean setting whose enabled flag defaults to true, both here
            // and in the constructor.
            if ((bitMask0 and 16) == 0) result.isUnderlineEnabled = d_2.b(true) else result.isUnderlineEnabled = isUnderlineEnabled!!
            if ((bitMask0 and 32) == 0) result.isUnderline = d_2.b(false) else result.isUnderline = isUnderline!!
            if ((bitMask0 and 64) == 0) result.curve = d_2.b(0.0F) else result.curve = curve!!
            if ((bitMask0 and 128) == 0) result.characterSpacer = d_2.b(0.0F) else result.characterSpacer = characterSpacer!!
            if ((bitMask0 and 256) == 0) result.lineSpacer = d_2.b(0.0F) else result.lineSpacer = lineSpacer!!
            if ((bitMask0 and 512) == 0) result.textAlignment =
                d_2.b(TextAlignment.LEFT) else result.textAlignment = textAlignment!!
            if ((bitMask0 and 1024) == 0) result.textWithCase =
                d_2.b(TextCase.NORMAL) else result.textWithCase = textWithCase!!
            result
        }
    }

    /**
     * Writes element i only when shouldEncodeElementDefault(i) is true or the field differs by !=
     * from a default built here, so an unchanged setting is left out of the output.
     */
    override fun serialize(encoder: Encoder, value: TextAdjustmentModel) {
        val output = encoder.beginStructure(descriptor)
        // const0 serves isBoldEnabled and isItalicEnabled; const1 serves isBold, isItalic and
        // isUnderline; const3 serves isUnderlineEnabled; and const7 serves all three Float
        // elements. Each must match the deserialize default for its element, or a skipped value
        // would read back as something else.
        val const0 = d_2.b(false)
        val const1 = d_2.b(false)
        val const3 = d_2.b(true)
        val const7 = d_2.b(0.0F)
        val const10 = d_2.b(TextAlignment.LEFT)
        val const11 = d_2.b(TextCase.NORMAL)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.isBoldEnabled != const0) output.encodeSerializableElement(descriptor, 0, BooleanWrapperSerializer, value.isBoldEnabled)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isBold != const1) output.encodeSerializableElement(descriptor, 1, BooleanWrapperSerializer, value.isBold)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.isItalicEnabled != const0) output.encodeSerializableElement(descriptor, 2, BooleanWrapperSerializer, value.isItalicEnabled)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.isItalic != const1) output.encodeSerializableElement(descriptor, 3, BooleanWrapperSerializer, value.isItalic)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isUnderlineEnabled != const3) output.encodeSerializableElement(descriptor, 4, BooleanWrapperSerializer, value.isUnderlineEnabled)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isUnderline != const1) output.encodeSerializableElement(descriptor, 5, BooleanWrapperSerializer, value.isUnderline)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.curve != const7) output.encodeSerializableElement(descriptor, 6, FloatWrapperSerializer, value.curve)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.characterSpacer != const7) output.encodeSerializableElement(descriptor, 7, FloatWrapperSerializer, value.characterSpacer)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.lineSpacer != const7) output.encodeSerializableElement(descriptor, 8, FloatWrapperSerializer, value.lineSpacer)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.textAlignment != const10) output.encodeSerializableElement(descriptor, 9, TextAlignmentSerializer, value.textAlignment)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.textWithCase != const11) output.encodeSerializableElement(descriptor, 10, TextCaseSerializer, value.textWithCase)
        // Closes the structure opened by beginStructure once all eleven element checks have run.
        output.endStructure(descriptor)
    }

    /**
     * Empty because TextAdjustmentModel has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
