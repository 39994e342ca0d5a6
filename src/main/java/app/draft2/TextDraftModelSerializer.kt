/*
 * Converts a TextDraftModel to and from any kotlinx.serialization format by hand, in the same
 * shape the serialization plugin generates. The descriptor lists fifteen optional elements, and
 * each element's index ties together childSerializers, the when branches in deserialize and the
 * element writes in serialize. serialize leaves out a property that equals its default unless the
 * format asks for defaults. deserialize records in a bitmask which indices arrived and gives every
 * missing one the same default, so an omitted field reads back as the value it had. Nested values
 * go through their own serializers, and type and featureTimelineType use serializers taken from
 * TextDraftModel.serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.draft2

import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
import app.editor.shadow.TextUIModel
import app.editor.shadow.TextUIModelSerializer
import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.IntPairWrapperSerializer
import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import model.FeatureTimelineType
import model.ScopeType
import model.StickerType

/**
 * Implementing GeneratedSerializer lets formats ask for the element serializers through
 * childSerializers and for the type-parameter serializers through typeParametersSerializers.
 */
object TextDraftModelSerializer: GeneratedSerializer<TextDraftModel> {
    /**
     * Each of the fifteen elements is added with isOptional set to true, so a decoder accepts
     * input that lacks any of them. The position of each name here is the index used in every
     * decode and encode call below, so reordering or inserting an element means renumbering all of
     * those calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("TextDraftModel", this, 15).apply {
        addElement("fileURL", true)
        addElement("textUIModel", true)
        addElement("type", true)
        addElement("size", true)
        addElement("offset", true)
        addElement("rotation", true)
        addElement("scale", true)
        addElement("isFlipped", true)
        addElement("uuid", true)
        addElement("featureTimelineType", true)
        addElement("startTime", true)
        addElement("endTime", true)
        addElement("rowIndex", true)
        addElement("data", true)
        addElement("scopeModel", true)
    }
    /**
     * Element serializers in descriptor order. The wrapper serializers at indices 3 to 7 carry the
     * ObservableValue properties, and slots 2 and 9 use the same TextDraftModel.serializers
     * entries that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, // [0] fileURL
            TextUIModelSerializer, // [1] textUIModel
            TextDraftModel.serializers[2]!!.value, // [2] type
            IntPairWrapperSerializer, // size
            IntPairWrapperSerializer, // offset
            FloatWrapperSerializer, // rotation
            FloatWrapperSerializer, // scale
            BooleanWrapperSerializer, // isFlipped
            StringSerializer, // [8] uuid
            TextDraftModel.serializers[9]!!.value, // [9] featureTimelineType
            LongSerializer, // [10] startTime
            LongSerializer, // [11] endTime
            IntSerializer, // [12] rowIndex
            StringSerializer, // [13] data
            ScopeModelSerializer // [14] scopeModel
        )
    }

    /**
     * Reads elements into locals in whatever order the decoder yields them, then builds the model
     * once the structure has ended.
     */
    override fun deserialize(decoder: Decoder):TextDraftModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)


        // Nullable holders stay null for elements that were never read. The bitmask, not a null
        // check, decides whether a value arrived.
        var fileUrl:String? = null
        var textUiModel:TextUIModel? = null
        var type:StickerType? = null
        var size:ObservableValue<Pair<Int, Int>>? = null
        var offset:ObservableValue<Pair<Int, Int>>? = null
        var rotation:ObservableValue<Float>? = null
        var scale:ObservableValue<Float>? = null
        var isFlipped:ObservableValue<Boolean>? = null
        var uuid:String? = null
        var featureTimelineType:FeatureTimelineType? = null
        // Primitive holders start at zero, and their default branches below also assign zero. For
        // these three elements an absent value therefore ends up the same either way.
        var startTime = 0L
        var endTime = 0L
        var rowIndex = 0
        var data:String? = null
        var scopeModel:ProcessScopeModel? = null
        var isReading = true
        // bit i is set once element i has been read
        var typeIndex = 0
        while (isReading) {
              // -1 is the decoder's signal that no elements remain. Any index other than 0 to 14
              // throws UnknownFieldException, so an undeclared element stops decoding instead of
              // being skipped.
              when (val index = input.decodeElementIndex(descriptor)) {
                  -1 -> isReading = false
                  0 -> {
                      fileUrl = input.decodeStringElement(descriptor, 0)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  1 -> {
                      // The previous value is passed in as the old value, which the decoder may
                      // use if this element appears more than once.
                      textUiModel = input.decodeSerializableElement(descriptor, 1, TextUIModelSerializer, textUiModel
                      )
                      typeIndex = typeIndex or (1 shl index)
                  }
                  2-> {
                     // The slot-2 serializer is untyped here, so the decoded result is cast to
                     // StickerType?. The same applies to slot 9 and FeatureTimelineType?.
                     type = input.decodeSerializableElement(descriptor, 2, TextDraftModel.serializers[2]!!.value, type) as StickerType?
                     typeIndex = typeIndex or (1 shl index)
                 }
                  3-> {
                     size = input.decodeSerializableElement(descriptor, 3, IntPairWrapperSerializer, size)
                      typeIndex = typeIndex or (1 shl index)
                 }
                  4-> {
                     offset = input.decodeSerializableElement(descriptor, 4, IntPairWrapperSerializer, offset)
                      typeIndex = typeIndex or (1 shl index)
                 }
                  5-> {
                     rotation = input.decodeSerializableElement(descriptor, 5, FloatWrapperSerializer, rotation)
                      typeIndex = typeIndex or (1 shl index)
                 }
                  6-> {
                     scale = input.decodeSerializableElement(descriptor, 6, FloatWrapperSerializer, scale)
                      typeIndex = typeIndex or (1 shl index)
                 }
                  7-> {
                     isFlipped = input.decodeSerializableElement(descriptor, 7, BooleanWrapperSerializer, isFlipped)
                      typeIndex = typeIndex or (1 shl index)
                 }
                  8 -> {
                        uuid = input.decodeStringElement(descriptor, 8)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  9 -> {
                      featureTimelineType = input.decodeSerializableElement(descriptor, 9, TextDraftModel.serializers[9]!!.value, featureTimelineType) as FeatureTimelineType?
                      typeIndex = typeIndex or (1 shl index)
                  }
                  10 -> {
                      startTime = input.decodeLongElement(descriptor, 10)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  11 -> {
                      endTime = input.decodeLongElement(descriptor, 11)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  12 -> {
                      rowIndex = input.decodeIntElement(descriptor, 12)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  13 -> {
                      data = input.decodeStringElement(descriptor, 13)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  14 -> {
                      scopeModel = input.decodeSerializableElement(descriptor, 14, ScopeModelSerializer, scopeModel)
                      typeIndex = typeIndex or (1 shl index)
                  }
                  else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be ended before the model is built so that the decoder can finish
        // consuming the object.
        input.endStructure(descriptor)

        // Every one of the fifteen properties is assigned below, either the decoded value or a
        // fixed default. For example, input holding only fileURL and rowIndex gives typeIndex = 1
        // or (1 shl 12) = 4097. Bits 0 and 12 are set, so those two properties take the values
        // that were read. textUIModel gets a fresh TextUIModel(), because (4097 shr 1) and 1 = 0.
        return TextDraftModel().apply {
            // Bit 0 stands for fileURL. Each shift below tests the bit whose number equals the
            // element index, so branch and bit must stay in step.
            this.fileURL = if ((typeIndex and 1) == 0) "" else fileUrl!!
            if ((typeIndex shr 1) and 1 == 0) {
                this.textUIModel = TextUIModel()
            } else {
                this.textUIModel = textUiModel!!
            }
            if ((typeIndex shr 2) and 1 == 0) {
                // this@apply names the new TextDraftModel explicitly, so the assignment targets
                // the same property that this.type would.
                this@apply.type = StickerType.TEXT
            } else {
                this@apply.type = type!!
            }
            if ((typeIndex shr 3) and 1 == 0) {
                // This default must equal the value serialize compares against for element 3.
                // Otherwise an omitted size would not read back unchanged. The same pairing holds
                // for every default below.
                this.size = d_2.b(Pair(1, 1))
            } else {
                this@apply.size = size!!
            }
            if ((typeIndex shr 4) and 1 == 0) {
                this.offset = d_2.b(Pair(0, 0))
            } else {
                this@apply.offset = offset!!
            }
            if ((typeIndex shr 5) and 1 == 0) {
                this.rotation = d_2.b(0f)
            } else {
                this@apply.rotation = rotation!!
            }
            if ((typeIndex shr 6) and 1 == 0) {
                this.scale = d_2.b(1f)
            } else {
                this.scale = scale!!
            }
            if ((typeIndex shr 7) and 1 == 0) {
                this.isFlipped = d_2.b(false)
            } else {
                this.isFlipped = isFlipped!!
            }
            if ((typeIndex shr 8) and 1 == 0) {
                // "-1" is the uuid default and matches the comparison in serialize.
                this.uuid = "-1"
            } else {
                this@apply.uuid = uuid!!
            }
            if ((typeIndex shr 9) and 1 == 0) {
                // An absent featureTimelineType becomes FeatureTimelineType.TEXT, mirroring the
                // StickerType.TEXT default for type.
                this.featureTimelineType = FeatureTimelineType.TEXT
            } else {
                this@apply.featureTimelineType = featureTimelineType!!
            }

            if ((typeIndex shr 10) and 1 == 0) {
                this.startTime = 0L
            } else {
                this.startTime = startTime
            }
            if ((typeIndex shr 11) and 1 == 0) {
                this.endTime = 0L
            } else {
                this.endTime = endTime
            }
            if ((typeIndex shr 12) and 1 == 0) {
                this.rowIndex = 0
            } else {
                this.rowIndex = rowIndex
            }
            if ((typeIndex shr 13) and 1 == 0) {
                this.data = ""
            } else {
                this.data = data!!
            }

            if ((typeIndex shr 14) and 1 == 0) {
                // The default scope is a new ProcessScopeModel built from ScopeType.NONE and "-1",
                // the same way serialize builds its comparison value.
                this.scopeModel = ProcessScopeModel(ScopeType.NONE, "-1")
            } else {
                this.scopeModel = scopeModel!!
            }
        }
    }

    /**
     * Writes an element only when shouldEncodeElementDefault reports that the format wants
     * defaults, or when the value differs from the default that deserialize would supply. Encoding
     * a model and decoding it again therefore gives back equal property values.
     */
    override fun serialize(encoder: Encoder, value: TextDraftModel) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.fileURL != "") {
            output.encodeStringElement(descriptor, 0, value.fileURL)
        }
        // The comparison is against a freshly built TextUIModel(), so whether this element is
        // skipped depends on how TextUIModel defines equality.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.textUIModel != TextUIModel()) {
            output.encodeSerializableElement(descriptor, 1, TextUIModelSerializer, value.textUIModel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.type != StickerType.TEXT) {
            // The slot-2 serializer is cast to KSerializer<StickerType> so that it accepts
            // value.type.
            output.encodeSerializableElement(descriptor, 2, TextDraftModel.serializers[2]!!.value as KSerializer<StickerType>, value.type)
        }
        // As with textUIModel, the property is compared with a newly built value, so skipping it
        // depends on the equals of the type d_2.b returns.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.size != d_2.b(Pair(1, 1))) {
            output.encodeSerializableElement(descriptor, 3, IntPairWrapperSerializer, value.size)
        }
        val offset = value.offset
        // The property is read once into a local and that local is both compared and encoded.
        // Elements 5 to 7 and 9 follow the same pattern.
        if (output.shouldEncodeElementDefault(descriptor, 4) || offset != d_2.b(Pair(0, 0))) {
            output.encodeSerializableElement(descriptor, 4, IntPairWrapperSerializer, offset)
        }
        val rotation = value.rotation
        if (output.shouldEncodeElementDefault(descriptor, 5) || rotation != d_2.b(0f)) {
            output.encodeSerializableElement(descriptor, 5, FloatWrapperSerializer, rotation)
        }
        val scale = value.scale
        if (output.shouldEncodeElementDefault(descriptor, 6) || scale != d_2.b(1f)) {
            output.encodeSerializableElement(descriptor, 6, FloatWrapperSerializer,scale)
        }
        val isFlipped = value.isFlipped
        if (output.shouldEncodeElementDefault(descriptor, 7) || isFlipped != d_2.b(false)) {
            output.encodeSerializableElement(descriptor, 7, BooleanWrapperSerializer, isFlipped)
        }
        // A uuid of "-1" is left out, and deserialize restores "-1" when element 8 is absent.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.uuid != "-1") {
            output.encodeStringElement(descriptor, 8, value.uuid)
        }
        val featureTimelineType = value.featureTimelineType
        if (output.shouldEncodeElementDefault(descriptor, 9) || featureTimelineType != FeatureTimelineType.TEXT) {
            output.encodeSerializableElement(descriptor, 9, TextDraftModel.serializers[9]!!.value as KSerializer<FeatureTimelineType>, featureTimelineType)
        }
        // Zero start and end times and a zero rowIndex are omitted. deserialize assigns zero when
        // their bits are unset, so they read back as zero.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.startTime != 0L) {
            output.encodeLongElement(descriptor, 10, value.startTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.endTime != 0L) {
            output.encodeLongElement(descriptor, 11, value.endTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.rowIndex != 0) {
            output.encodeIntElement(descriptor, 12, value.rowIndex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.data != "") {
            output.encodeStringElement(descriptor, 13, value.data)
        }

        // Comparison uses a new ProcessScopeModel with ScopeType.NONE and "-1", so a scope equal
        // to that default is not written.
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")) {
            output.encodeSerializableElement(descriptor, 14, ScopeModelSerializer, value.scopeModel)
        }

        // Closes the structure opened at the start, after all fifteen elements have been
        // considered.
        output.endStructure(descriptor)

    }

    /**
     * TextDraftModel has no type parameters, so there are no serializers for them to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
