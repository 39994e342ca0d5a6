/*
 * Converts a TextUIModel to and from kotlinx.serialization's structured encoding as seventeen
 * optional named elements. serialize writes an element only when the encoder asks for defaults or
 * the property differs from a default built the same way deserialize builds it. deserialize reads
 * elements in whatever order the input gives, records each one read in a bitmask, and then fills a
 * fresh TextUIModel, using the decoded value where the bit is set and the default otherwise. Each
 * element's index, descriptor entry, childSerializers slot, bit and default must stay aligned
 * across all four members, and list elements use TextUIModel.lazySerializers at the same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import serializers.FloatWrapperSerializer
import serializers.ObservableFontModelSerializer
import serializers.StringWrapperSerializer as ObservableStringSerializer
import serializers.ObservableStyleTextModelSerializer
import app.state.ObservableValue
import app.styletext.StyleTextModel
import com.bumptech.glide.d_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object TextUIModelSerializer : GeneratedSerializer<TextUIModel> {
    /**
     * The count 17 must equal the number of addElement calls, and the position of each call is the
     * element index used everywhere below. The true flag marks every element optional, so input
     * that lacks a key is not an error and deserialize supplies that element's default instead.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.text.TextUIModel", this, 17).apply {
        addElement("text", true)
        addElement("textFontSize", true)
        addElement("textFontModel", true)
        addElement("textAdjustmentModel", true)
        addElement("textColorModels", true)
        addElement("textColorUIModel", true)
        addElement("borderUIModel", true)
        addElement("borderModels", true)
        addElement("shadowUIModel", true)
        addElement("shadows", true)
        addElement("offsetPathList", true)
        addElement("labelUIModel", true)
        addElement("labelBorderModel", true)
        addElement("labelShadowList", true)
        addElement("styleTextID", true)
        addElement("styleTextModel", true)
        addElement("fontModelUpdate", true)
    }

    /**
     * TextUIModel takes no type arguments, so there are no type-parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Slot n must hold the serializer that serialize and deserialize use for element n. Slots 4,
     * 7, 9, 10 and 13 are the list elements, and they read lazySerializers at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ObservableStringSerializer,
        FloatWrapperSerializer,
        ObservableFontModelSerializer,
        TextAdjustmentModelSerializer,
        TextUIModel.lazySerializers[4].value,
        TextColorUIModelSerializer,
        BorderUIModelSerializer,
        TextUIModel.lazySerializers[7].value,
        ShadowUIModelSerializer,
        TextUIModel.lazySerializers[9].value,
        TextUIModel.lazySerializers[10].value,
        LabelUIModelSerializer,
        BorderModelSerializer,
        TextUIModel.lazySerializers[13].value,
        Int.serializer(), // styleTextID
        ObservableStyleTextModelSerializer,
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: TextUIModel) {
        // Every element write goes through compositeOutput between this call and the matching
        // endStructure at the end of the method.
        val compositeOutput = encoder.beginStructure(descriptor)
        val lazySerializers = TextUIModel.lazySerializers
        // Each element follows the same rule: shouldEncodeElementDefault returning true, as with
        // Json's encodeDefaults, forces the write; otherwise an element equal to its default is
        // left out. For example, text built from "" is skipped, and on reading bit 1 stays clear,
        // so deserialize rebuilds the same default.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.text != d_2.b("")) {
            compositeOutput.encodeSerializableElement(descriptor, 0, ObservableStringSerializer, value.text)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.textFontSize != d_2.b(24.0f)) {
            compositeOutput.encodeSerializableElement(descriptor, 1, FloatWrapperSerializer, value.textFontSize)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.textFontModel != d_2.b(FontModel ())) {
            compositeOutput.encodeSerializableElement(descriptor, 2, ObservableFontModelSerializer, value.textFontModel)
        }
        // For these model elements the default is a freshly constructed instance, so skipping a
        // value depends on how that class defines equality.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.textAdjustmentModel != TextAdjustmentModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 3, TextAdjustmentModelSerializer, value.textAdjustmentModel)
        }
        // The default list holds one default element, not zero. An empty textColorModels therefore
        // differs from the default and is written as an empty list, and reading it back gives an
        // empty list rather than the one-element default.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.textColorModels != arrayListOf(TextColorModel())) {
            compositeOutput.encodeSerializableElement(descriptor, 4, lazySerializers[4].value, value.textColorModels)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.textColorUIModel != TextColorUIModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 5, TextColorUIModelSerializer, value.textColorUIModel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.borderUIModel != BorderUIModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 6, BorderUIModelSerializer, value.borderUIModel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.borderModels != arrayListOf(BorderModel())) {
            compositeOutput.encodeSerializableElement(descriptor, 7, lazySerializers[7].value, value.borderModels)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.shadowUIModel != ShadowUIModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 8, ShadowUIModelSerializer, value.shadowUIModel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.shadows != arrayListOf(ShadowModel())) {
            compositeOutput.encodeSerializableElement(descriptor, 9, lazySerializers[9].value, value.shadows)
        }
        // Unlike the other lists, offsetPathList defaults to empty, so only a non-empty list is
        // written unless defaults are forced.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.offsetPathList != ArrayList<OffsetPathModel>()) {
            compositeOutput.encodeSerializableElement(descriptor, 10, lazySerializers[10].value, value.offsetPathList)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || value.labelUIModel != LabelUIModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 11, LabelUIModelSerializer, value.labelUIModel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12) || value.labelBorderModel != BorderModel()) {
            compositeOutput.encodeSerializableElement(descriptor, 12, BorderModelSerializer, value.labelBorderModel)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13) || value.labelShadowList != arrayListOf(ShadowModel())) {
            compositeOutput.encodeSerializableElement(descriptor, 13, lazySerializers[13].value, value.labelShadowList)
        }
        // The Int goes through encodeIntElement with no nested serializer, and -1 is the value
        // that is left out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14) || value.styleTextID != -1) { // styleTextID is int
            compositeOutput.encodeIntElement(descriptor, 14, value.styleTextID)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15) || value.styleTextModel != d_2.b(StyleTextModel())) {
            compositeOutput.encodeSerializableElement(descriptor, 15, ObservableStyleTextModelSerializer, value.styleTextModel)
        }
        // Only false is written unless defaults are forced, because true is the default that
        // deserialize restores.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16) || value.fontModelUpdate != true) { // fontModelUpdate is Boolean
            compositeOutput.encodeBooleanElement(descriptor, 16, value.fontModelUpdate)
        }
        // Closing the structure lets the format finish the object, for example by writing a
        // closing brace in JSON.
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TextUIModel {
        val compositeInput = decoder.beginStructure(descriptor)
        val lazySerializers = TextUIModel.lazySerializers
        // Object-typed elements start as null and are dereferenced with !! only after their bit
        // shows they were decoded.
        var text: ObservableValue<String>? = null
        var textFontSize: ObservableValue<Float>? = null
        var textFontModel: ObservableValue<FontModel>? = null
        var textAdjustmentModel: TextAdjustmentModel? = null
        var textColorModels: ArrayList<TextColorModel>? = null
        var textColorUIModel: TextColorUIModel? = null
        var borderUIModel: BorderUIModel? = null
        var borderModels: ArrayList<BorderModel>? = null
        var shadowUIModel: ShadowUIModel? = null
        var shadows: ArrayList<ShadowModel>? = null
        var offsetPathList: ArrayList<OffsetPathModel>? = null
        var labelUIModel: LabelUIModel? = null
        var labelBorderModel: BorderModel? = null
        var labelShadowList: ArrayList<ShadowModel>? = null
        // The primitive locals start at their defaults, but the final assignments still check
        // their bits like the others.
        var styleTextID: Int = -1
        var styleTextModel: ObservableValue<StyleTextModel>? = null
        var fontModelUpdate: Boolean = true

        // Stays true until decodeElementIndex reports the end of the structure.
        var isMissingEnded: Boolean = true
        // Bit n is set once element n has been read
        var mSerializedBit: Int = 0

        while (isMissingEnded) {
            // decodeElementIndex returns the index of the next element present in the input, in
            // the input's order, or -1 (CompositeDecoder.DECODE_DONE) once the structure ends.
            // Absent optional elements are never returned.
            val compositeDecoder = compositeInput.decodeElementIndex(descriptor)
            when (compositeDecoder) {
                -1 -> {
                    isMissingEnded = false
                }
                0 -> {
                    // The current value is passed as previousValue, so if the same element appears
                    // twice the format decides whether to merge it with the earlier value or
                    // replace it.
                    text = compositeInput.decodeSerializableElement(descriptor, 0, ObservableStringSerializer, text)
                    mSerializedBit = mSerializedBit or 1
                }
                1 -> {
                    textFontSize = compositeInput.decodeSerializableElement(descriptor, 1, FloatWrapperSerializer, textFontSize)
                    mSerializedBit = mSerializedBit or 2
                }
                2 -> {
                    textFontModel = compositeInput.decodeSerializableElement(descriptor, 2, ObservableFontModelSerializer, textFontModel)
                    mSerializedBit = mSerializedBit or 4
                }
                3 -> {
                    textAdjustmentModel = compositeInput.decodeSerializableElement(descriptor, 3, TextAdjustmentModelSerializer, textAdjustmentModel)
                    mSerializedBit = mSerializedBit or 8
                }
                4 -> {
                    // The cast checks at run time only that the result is an ArrayList. The
                    // element type is erased and is not checked here.
                    textColorModels = compositeInput.decodeSerializableElement(descriptor, 4, lazySerializers[4].value, textColorModels) as ArrayList<TextColorModel>
                    mSerializedBit = mSerializedBit or 0x10
                }
                5 -> {
                    textColorUIModel = compositeInput.decodeSerializableElement(descriptor, 5, TextColorUIModelSerializer, textColorUIModel)
                    mSerializedBit = mSerializedBit or 0x20
                }
                6 -> {
                    borderUIModel = compositeInput.decodeSerializableElement(descriptor, 6, BorderUIModelSerializer, borderUIModel)
                    mSerializedBit = mSerializedBit or 0x40
                }
                7 -> {
                    borderModels = compositeInput.decodeSerializableElement(descriptor, 7, lazySerializers[7].value, borderModels) as ArrayList<BorderModel>
                    mSerializedBit = mSerializedBit or 0x80
                }
                8 -> {
                    shadowUIModel = compositeInput.decodeSerializableElement(descriptor, 8, ShadowUIModelSerializer, shadowUIModel)
                    mSerializedBit = mSerializedBit or 0x100
                }
                9 -> {
                    shadows = compositeInput.decodeSerializableElement(descriptor, 9, lazySerializers[9].value, shadows) as ArrayList<ShadowModel>
                    mSerializedBit = mSerializedBit or 0x200
                }
                10 -> {
                    offsetPathList = compositeInput.decodeSerializableElement(descriptor, 10, lazySerializers[10].value, offsetPathList) as ArrayList<OffsetPathModel>
                    mSerializedBit = mSerializedBit or 0x400
                }
                11 -> {
                    labelUIModel = compositeInput.decodeSerializableElement(descriptor, 11, LabelUIModelSerializer, labelUIModel)
                    mSerializedBit = mSerializedBit or 0x800
                }
                12 -> {
                    labelBorderModel = compositeInput.decodeSerializableElement(descriptor, 12, BorderModelSerializer, labelBorderModel)
                    mSerializedBit = mSerializedBit or 0x1000
                }
                13 -> {
                    labelShadowList = compositeInput.decodeSerializableElement(descriptor, 13, lazySerializers[13].value, labelShadowList) as ArrayList<ShadowModel>
                    mSerializedBit = mSerializedBit or 0x2000
                }
                14 -> {
                    // Reading an Int element directly matches encodeIntElement in serialize.
                    styleTextID = compositeInput.decodeIntElement(descriptor, 14) // styleTextID is int
                    mSerializedBit = mSerializedBit or 0x4000
                }
                15 -> {
                    styleTextModel = compositeInput.decodeSerializableElement(descriptor, 15, ObservableStyleTextModelSerializer, styleTextModel)
                    mSerializedBit = mSerializedBit or 0x8000
                }
                16 -> {
                    // Reading a Boolean element directly matches encodeBooleanElement in
                    // serialize.
                    fontModelUpdate = compositeInput.decodeBooleanElement(descriptor, 16) // fontModelUpdate is Boolean
                    mSerializedBit = mSerializedBit or 0x10000
                }
                else -> throw UnknownFieldException(compositeDecoder)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder has consumed the whole
        // structure before the model is built.
        compositeInput.endStructure(descriptor)

        // Every property of the new TextUIModel is assigned here, so the result depends only on
        // the bitmask and the decoded locals. For example, input holding only styleTextID 5 sets
        // just bit 0x4000, giving styleTextID 5 and defaults for the other sixteen properties.
        return TextUIModel().also {
            // A clear bit means the element was absent, and the default is built exactly as
            // serialize builds it for its comparison, so an omitted value comes back equal.
            it.text = if ((mSerializedBit and 1) == 0) d_2.b("") else text!!
            it.textFontSize = if ((mSerializedBit and 2) == 0) d_2.b(24.0f) else textFontSize!!
            it.textFontModel = if ((mSerializedBit and 4) == 0) d_2.b(FontModel()) else textFontModel!!
            it.textAdjustmentModel = if ((mSerializedBit and 8) == 0) TextAdjustmentModel() else textAdjustmentModel!!
            // Absent list elements get a new list on each call, so decoded models never share a
            // default list instance.
            it.textColorModels = if ((mSerializedBit and 0x10) == 0) arrayListOf(TextColorModel()) else textColorModels!!
            it.textColorUIModel = if ((mSerializedBit and 0x20) == 0) TextColorUIModel() else textColorUIModel!!
            it.borderUIModel = if ((mSerializedBit and 0x40) == 0) BorderUIModel() else borderUIModel!!
            it.borderModels = if ((mSerializedBit and 0x80) == 0) arrayListOf(BorderModel()) else borderModels!!
            it.shadowUIModel = if ((mSerializedBit and 0x100) == 0) ShadowUIModel() else shadowUIModel!!
            it.shadows = if ((mSerializedBit and 0x200) == 0) arrayListOf(ShadowModel()) else shadows!!
            // The missing-element default for offsetPathList is a new empty list, which matches
            // what serialize treats as default.
            it.offsetPathList = if ((mSerializedBit and 0x400) == 0) ArrayList() else offsetPathList!!
            it.labelUIModel = if ((mSerializedBit and 0x800) == 0) LabelUIModel() else labelUIModel!!
            it.labelBorderModel = if ((mSerializedBit and 0x1000) == 0) BorderModel() else labelBorderModel!!
            it.labelShadowList = if ((mSerializedBit and 0x2000) == 0) arrayListOf(ShadowModel()) else labelShadowList!!
            // When bit 0x4000 is clear this assigns -1, the same value serialize leaves out.
            it.styleTextID = if ((mSerializedBit and 0x4000) == 0) -1 else styleTextID
            it.styleTextModel = if ((mSerializedBit and 0x8000) == 0) d_2.b(StyleTextModel()) else styleTextModel!!
            // An absent fontModelUpdate becomes true, which matches the single value serialize
            // omits.
            it.fontModelUpdate = if ((mSerializedBit and 0x10000) == 0) true else fontModelUpdate
        }
    }
}
