/*
 * Serializes BackgroundPatternDraftModel through kotlinx.serialization's plugin-style interface,
 * under a fixed serial name. The descriptor lists six optional elements whose indices tie together
 * childSerializers, deserialize and serialize. Decoding accepts elements in any order, records
 * each one seen in a bitmask, and fills the unseen ones with the class's defaults. Encoding writes
 * an element only when the format asks for defaults or the value differs from its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.draft2

import app.state.ObservableValue
import com.bumptech.glide.d_2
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
import pattern.BackgroundPatternModel
import pattern.BackgroundPatternModelSerializer
import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer

public object BackgroundPatternDraftModelSerializer :
    GeneratedSerializer<BackgroundPatternDraftModel> { override val descriptor: SerialDescriptor

    /**
     * Element order fixes indices 0 to 5, which every method below relies on. The true flag marks
     * each element optional, so input may leave it out.
     */
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.draranor.editor.data.draftModels.BackgroundPatternDraftModel",
                this, 6)
        serialDesc.addElement("backgroundPatternModel", true)
        serialDesc.addElement("isSaved", true)
        serialDesc.addElement("progress", true)
        serialDesc.addElement("folderPath", true)
        serialDesc.addElement("filePath", true)
        serialDesc.addElement("categoryName", true)
        descriptor = serialDesc
    }

    /**
     * Order must match the element indices. The descriptor also takes its element descriptors from
     * this array.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(BackgroundPatternModelSerializer, BooleanWrapperSerializer, FloatWrapperSerializer,
            String.serializer(), String.serializer(), String.serializer())

    /**
     * Each index sets one bit: 1, 2, 4, 8, 16 and 32 for indices 0 to 5. For example, input
     * holding only folderPath and filePath ends with mask 8 | 16 = 24, and the other four fields
     * get defaults. A repeated key overwrites the earlier value, which is passed as the previous
     * value for object elements.
     */
    public override fun deserialize(decoder: Decoder): BackgroundPatternDraftModel {
        var bitMask0 = 0
        var local0: BackgroundPatternModel? = null
        var local1: ObservableValue<Boolean>? = null
        var local2: ObservableValue<Float>? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        val input = decoder.beginStructure(descriptor)
        var readAll = true
        while (readAll) {
                // DECODE_DONE ends the loop. Any index outside 0 to 5, including UNKNOWN_NAME,
                // raises UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        local0 = input.decodeSerializableElement(descriptor, 0,
                            BackgroundPatternModelSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeSerializableElement(descriptor, 1,
                            BooleanWrapperSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = input.decodeSerializableElement(descriptor, 2,
                            FloatWrapperSerializer, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = input.decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = input.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        local5 = input.decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
        }
        // Must come after the loop, so the decoder closes the structure it opened.
        input.endStructure(descriptor)
        // Starts from a default instance and overwrites each property. The defaults used for a
        // clear bit repeat the constructor's defaults and must be kept in step with them. Each !!
        // rests on the bit being set only right after its local is assigned.
        return BackgroundPatternDraftModel().also {
            it.backgroundPatternModel = if (bitMask0 and 1 == 0)
                BackgroundPatternModel() else local0!!
            it.isSaved = if (bitMask0 and 2 == 0) d_2.b(false) else local1!!
            it.progress = if (bitMask0 and 4 == 0) d_2.b(0.0F) else local2!!
            it.folderPath = if (bitMask0 and 8 == 0) "" else local3!!
            it.filePath = if (bitMask0 and 16 == 0) "" else local4!!
            it.categoryName = if (bitMask0 and 32 == 0) "" else local5!!
        }
    }

    /**
     * Each element is skipped when it equals its default, unless the format encodes defaults.
     * isSaved and progress are compared with values freshly built by d_2.b, so whether they are
     * skipped depends on ObservableValue's equals.
     */
    public override fun serialize(encoder: Encoder, value: BackgroundPatternDraftModel) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
                value.backgroundPatternModel != BackgroundPatternModel())
            output.encodeSerializableElement(descriptor, 0,
                BackgroundPatternModelSerializer, value.backgroundPatternModel)
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
                value.isSaved != d_2.b(false))
            output.encodeSerializableElement(descriptor, 1, BooleanWrapperSerializer,
                value.isSaved)
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
                value.progress != d_2.b(0.0F))
            output.encodeSerializableElement(descriptor, 2, FloatWrapperSerializer,
                value.progress)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.folderPath != "")
            output.encodeStringElement(descriptor, 3, value.folderPath)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.filePath != "")
            output.encodeStringElement(descriptor, 4, value.filePath)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.categoryName != "")
            output.encodeStringElement(descriptor, 5, value.categoryName)
        output.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so there are none to supply.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
