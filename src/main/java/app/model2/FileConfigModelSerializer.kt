/*
 * Converts FileConfigModel to and from kotlinx.serialization formats, one element at a time, over
 * a fixed table of 28 named fields; the file-level annotations let it use the library's internal
 * serializer classes. The descriptor fixes each field's name and index, and childSerializers,
 * deserialize and serialize must all keep that same order, with index 23 resolved through
 * FileConfigModel.childSerializers. Decoding accepts elements in any order, marks each index it
 * sees as one bit in a mask, then builds a fresh FileConfigModel and gives unseen fields fixed
 * defaults. Encoding leaves out a field whose value equals that same default unless the format
 * asks for defaults, so a round trip restores it. After decoding, if all four file times are zero,
 * they are copied from the timeline times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
import app.fenberen.SpeedProcessModel
import app.fenberen.SpeedProcessModelSerializer
import app.fenberen.TransitionProcessModel
import app.fenberen.TransitionProcessModelSerializer
import app.draft2.AdjustmentDraftModel
import app.draft2.AdjustmentDraftModelSerializer
import app.draft2.FilterDraftModel
import app.draft2.FilterDraftModelSerializer
import serializers.BooleanWrapperSerializer as ObservableValueSerializer
import app.state.ObservableValue
import com.bumptech.glide.d_2
import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import model.FeatureTimelineType
import model.ScopeType

/**
 * A singleton serializer, so every encode and decode of FileConfigModel shares one descriptor
 * instance.
 */
object FileConfigModelSerializer : GeneratedSerializer<FileConfigModel> {
    /**
     * Formats identify the type by the serial name string; the count 28 must equal the number of
     * addElement calls below, or indices stop matching.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.models.FileConfigModel", this, 28).apply {
            // The true flag marks every element optional, so a missing key is not an error and
            // deserialize supplies the default instead.
            addElement("fileUri", true)
            addElement("reversedFilePath", true)
            addElement("isVideoReversed", true)
            addElement("reversedUUID", true)
            addElement("compressedUri", true)
            addElement("fileName", true)
            addElement("fileWidth", true)
            addElement("fileHeight", true)
            addElement("fileSize", true)
            addElement("rotation", true)
            addElement("duration", true)
            addElement("fileStartTime", true)
            addElement("fileEndTime", true)
            addElement("fileDuration", true)
            addElement("fileSeekTime", true)
            addElement("seekTime", true)
            // Indices 16 to 19 hold nested models, each written with its own serializer from
            // childSerializers.
            addElement("filterProcessModel", true)
            addElement("adjustProcessModel", true)
            addElement("transitionProcessModel", true)
            addElement("speedProcessModel", true)
            addElement("uuid", true)
            addElement("startTime", true)
            addElement("endTime", true)
            // Index 23 is the only element whose serializer comes from the model's lazy table
            // rather than a fixed object.
            addElement("featureTimelineType", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
            addElement("forceRecompose", true)
        }

    /**
     * Returns one serializer per element index, in descriptor order; indices 1, 3 and 4 are
     * wrapped in nullable so an explicit null can be read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The lazy table is indexed by element position; the !! at index 23 requires that entry to
        // be present, or this call throws.
        val lazySerializers = FileConfigModel.childSerializers
        return arrayOf(
            StringSerializer, (StringSerializer.nullable), BooleanSerializer,
            (StringSerializer.nullable), (StringSerializer.nullable),
            StringSerializer, IntSerializer, IntSerializer,
            StringSerializer, FloatSerializer, LongSerializer,
            LongSerializer, LongSerializer, LongSerializer,
            LongSerializer, LongSerializer,
            FilterDraftModelSerializer, AdjustmentDraftModelSerializer,
            TransitionProcessModelSerializer, SpeedProcessModelSerializer,
            StringSerializer, LongSerializer, LongSerializer,
            lazySerializers[23]!!.value, IntSerializer,
            StringSerializer, ScopeModelSerializer, (ObservableValueSerializer)
        )
    }

    /**
     * Loops over the elements the decoder reports, storing each in a local, then applies the seen
     * mask to pick decoded values or defaults and assembles the model.
     */
    override fun deserialize(decoder: Decoder): FileConfigModel {
        val descriptor2: SerialDescriptor = this.descriptor
        // Every element read goes through this composite decoder, which endStructure closes before
        // the model is built.
        val composite = decoder.beginStructure(descriptor2)
        val lazySerializers = FileConfigModel.childSerializers
        // Reference-typed locals start as null and primitives start at zero; neither starting
        // value reaches the model unless its seen bit is set.
        var fileUri: String? = null
        var reversedFilePath: String? = null
        var isVideoReversed = false
        var reversedUUID: String? = null
        var compressedUri: String? = null
        var fileName: String? = null
        var fileWidth = 0
        var fileHeight = 0
        var fileSize: String? = null
        var rotation = 0.0f
        var duration = 0L
        var fileStartTime = 0L
        var fileEndTime = 0L
        var fileDuration = 0L
        var fileSeekTime = 0L
        var seekTime = 0L
        var filterProcessModel: FilterDraftModel? = null
        var adjustProcessModel: AdjustmentDraftModel? = null
        var transitionProcessModel: TransitionProcessModel? = null
        var speedProcessModel: SpeedProcessModel? = null
        var uuid: String? = null
        var startTime = 0L
        var endTime = 0L
        var featureTimelineType: FeatureTimelineType? = null
        var rowIndex = 0
        var data: String? = null
        var scopeModel: ProcessScopeModel? = null
        var forceRecompose: ObservableValue<Boolean>? = null
        // Bit i is set when element i is decoded; 28 bits fit in an Int. Example: input with only
        // fileUri (0) and fileWidth (6) gives seen0 = 1 or 64 = 65.
        var seen0 = 0
        var decode = true
        while (decode) {
            // The decoder chooses the order; -1 signals the end of the structure and stops the
            // loop, and an index outside 0..27 throws UnknownFieldException.
            val element = composite.decodeElementIndex(descriptor2)
            when (element) {
                -1 -> decode = false
                0 -> {
                    fileUri = composite.decodeStringElement(descriptor2, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // The current local is passed as the previous value; an explicit null in the
                    // input leaves reversedFilePath null while still setting its bit.
                    reversedFilePath = composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer, reversedFilePath)
                    seen0 = seen0 or 2
                }
                2 -> {
                    isVideoReversed = composite.decodeBooleanElement(descriptor2, 2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    reversedUUID = composite.decodeNullableSerializableElement(descriptor2, 3, StringSerializer, reversedUUID)
                    seen0 = seen0 or 8
                }
                4 -> {
                    compressedUri = composite.decodeNullableSerializableElement(descriptor2, 4, StringSerializer, compressedUri)
                    seen0 = seen0 or 16
                }
                5 -> {
                    fileName = composite.decodeStringElement(descriptor2, 5)
                    seen0 = seen0 or 32
                }
                6 -> {
                    fileWidth = composite.decodeIntElement(descriptor2, 6)
                    seen0 = seen0 or 64
                }
                7 -> {
                    fileHeight = composite.decodeIntElement(descriptor2, 7)
                    seen0 = seen0 or 128
                }
                8 -> {
                    fileSize = composite.decodeStringElement(descriptor2, 8)
                    seen0 = seen0 or 256
                }
                9 -> {
                    rotation = composite.decodeFloatElement(descriptor2, 9)
                    seen0 = seen0 or 512
                }
                10 -> {
                    duration = composite.decodeLongElement(descriptor2, 10)
                    seen0 = seen0 or 1024
                }
                11 -> {
                    fileStartTime = composite.decodeLongElement(descriptor2, 11)
                    seen0 = seen0 or 2048
                }
                12 -> {
                    fileEndTime = composite.decodeLongElement(descriptor2, 12)
                    seen0 = seen0 or 4096
                }
                13 -> {
                    fileDuration = composite.decodeLongElement(descriptor2, 13)
                    seen0 = seen0 or 8192
                }
                14 -> {
                    fileSeekTime = composite.decodeLongElement(descriptor2, 14)
                    seen0 = seen0 or 16384
                }
                15 -> {
                    seekTime = composite.decodeLongElement(descriptor2, 15)
                    seen0 = seen0 or 32768
                }
                16 -> {
                    // The nested models are decoded whole by their serializers; a second
                    // occurrence of the same key replaces the earlier value.
                    filterProcessModel = composite.decodeSerializableElement(descriptor2, 16, FilterDraftModelSerializer, filterProcessModel)
                    seen0 = seen0 or 65536
                }
                17 -> {
                    adjustProcessModel = composite.decodeSerializableElement(descriptor2, 17, AdjustmentDraftModelSerializer, adjustProcessModel)
                    seen0 = seen0 or 131072
                }
                18 -> {
                    transitionProcessModel = composite.decodeSerializableElement(descriptor2, 18, TransitionProcessModelSerializer, transitionProcessModel)
                    seen0 = seen0 or 262144
                }
                19 -> {
                    speedProcessModel = composite.decodeSerializableElement(descriptor2, 19, SpeedProcessModelSerializer, speedProcessModel)
                    seen0 = seen0 or 524288
                }
                20 -> {
                    uuid = composite.decodeStringElement(descriptor2, 20)
                    seen0 = seen0 or 1048576
                }
                21 -> {
                    startTime = composite.decodeLongElement(descriptor2, 21)
                    seen0 = seen0 or 2097152
                }
                22 -> {
                    endTime = composite.decodeLongElement(descriptor2, 22)
                    seen0 = seen0 or 4194304
                }
                23 -> {
                    // The lazy table entry is untyped, so it is cast to the FeatureTimelineType
                    // serializer before use.
                    featureTimelineType = composite.decodeSerializableElement(descriptor2, 23, lazySerializers[23]!!.value as KSerializer<FeatureTimelineType>, featureTimelineType)
                    seen0 = seen0 or 8388608
                }
                24 -> {
                    rowIndex = composite.decodeIntElement(descriptor2, 24)
                    seen0 = seen0 or 16777216
                }
                25 -> {
                    data = composite.decodeStringElement(descriptor2, 25)
                    seen0 = seen0 or 33554432
                }
                26 -> {
                    scopeModel = composite.decodeSerializableElement(descriptor2, 26, ScopeModelSerializer, scopeModel)
                    seen0 = seen0 or 67108864
                }
                27 -> {
                    // ObservableValueSerializer is an import alias for
                    // serializers.BooleanWrapperSerializer.
                    forceRecompose = composite.decodeSerializableElement(descriptor2, 27, ObservableValueSerializer, forceRecompose)
                    seen0 = seen0 or 134217728
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure must be called after the loop and before the model is built, so the format
        // can finish reading this object.
        composite.endStructure(descriptor2)
        // The model is made with its no-argument constructor and then each property is overwritten
        // from the mask, so constructor defaults do not matter here.
        return FileConfigModel().also {
            // When bit 1 is set, fileUri was assigned by decodeStringElement, which returns a
            // non-null String, so the !! holds; when it is clear, "" is used.
            it.fileUri = if (seen0 and 1 == 0) "" else fileUri!!
            it.reversedFilePath = if (seen0 and 2 == 0) null else reversedFilePath
            it.isVideoReversed = if (seen0 and 4 == 0) false else isVideoReversed
            it.reversedUUID = if (seen0 and 8 == 0) null else reversedUUID
            it.compressedUri = if (seen0 and 16 == 0) null else compressedUri
            it.fileName = if (seen0 and 32 == 0) "" else fileName!!
            // Width and height default to 1, not 0, matching the != 1 checks in serialize.
            it.fileWidth = if (seen0 and 64 == 0) 1 else fileWidth
            it.fileHeight = if (seen0 and 128 == 0) 1 else fileHeight
            it.fileSize = if (seen0 and 256 == 0) "" else fileSize!!
            it.rotation = if (seen0 and 512 == 0) 0.0f else rotation
            it.duration = if (seen0 and 1024 == 0) 0L else duration
            it.fileStartTime = if (seen0 and 2048 == 0) 0L else fileStartTime
            it.fileEndTime = if (seen0 and 4096 == 0) 0L else fileEndTime
            it.fileDuration = if (seen0 and 8192 == 0) 0L else fileDuration
            it.fileSeekTime = if (seen0 and 16384 == 0) 0L else fileSeekTime
            it.seekTime = if (seen0 and 32768 == 0) 0L else seekTime
            // An absent nested model is replaced by a newly constructed one, so these four fields
            // are never null after decoding.
            it.filterProcessModel = if (seen0 and 65536 == 0) FilterDraftModel() else filterProcessModel!!
            it.adjustProcessModel = if (seen0 and 131072 == 0) AdjustmentDraftModel() else adjustProcessModel!!
            it.transitionProcessModel = if (seen0 and 262144 == 0) TransitionProcessModel() else transitionProcessModel!!
            // The default speed model gets a new random UUID on each decode, so two decodes of the
            // same input without this key yield different ids.
            it.speedProcessModel = if (seen0 and 524288 == 0) SpeedProcessModel(UUID.randomUUID().toString()) else speedProcessModel!!
            // "-1" is the default id, and serialize omits a uuid equal to "-1".
            it.uuid = if (seen0 and 1048576 == 0) "-1" else uuid!!
            it.startTime = if (seen0 and 2097152 == 0) 0L else startTime
            it.endTime = if (seen0 and 4194304 == 0) 0L else endTime
            // An absent timeline type becomes FeatureTimelineType.DEFAULT, the same value
            // serialize compares against.
            it.featureTimelineType = if (seen0 and 8388608 == 0) FeatureTimelineType.DEFAULT else featureTimelineType!!
            it.rowIndex = if (seen0 and 16777216 == 0) 0 else rowIndex
            it.data = if (seen0 and 33554432 == 0) "" else data!!
            // An absent scope becomes a ProcessScopeModel with ScopeType.NONE and "-1", equal to
            // the one serialize compares against.
            it.scopeModel = if (seen0 and 67108864 == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
            // The default comes from d_2.b(false), the same expression serialize compares against.
            it.forceRecompose = if (seen0 and 134217728 == 0) d_2.b(false) else forceRecompose!!
            // No file times stored: take them from the timeline times
            if (((it.fileStartTime == 0L) and (it.fileEndTime == 0L)) and ((it.fileDuration == 0L) and (it.fileSeekTime == 0L))) {
                // Since defaults are applied first, a timeline field that is also absent copies in
                // 0, and the file times stay zero.
                it.fileStartTime = it.startTime
                it.fileEndTime = it.endTime
                it.fileDuration = it.duration
                it.fileSeekTime = it.seekTime
                // syncToFile is called only in this branch. It runs after the defaults are applied,
                // so it also runs on a freshly made default speed model. Once any file time is
                // saved as non-zero, later loads skip both the copy and syncToFile.
                it.speedProcessModel.syncToFile()
            }
        }
    }

    /**
     * Writes each element only when the format asks for defaults or the value differs from the
     * default deserialize would restore, so skipped fields come back unchanged.
     */
    override fun serialize(encoder: Encoder, value: FileConfigModel) {
        // These fields are read into locals before the structure begins, and the writes below use
        // the locals; the other fields are read from value at the point of writing.
        val   forceRecompose = value.forceRecompose
        val   data = value.data
        val   speedProcessModel = value.speedProcessModel
        val   adjustProcessModel = value.adjustProcessModel
        val   filterProcessModel = value.filterProcessModel
        val  fileDuration = value.fileDuration
        val  fileSize = value.fileSize
        val descriptor2: SerialDescriptor = this.descriptor
        // Every write goes through this composite encoder, which endStructure closes at the end.
        val composite = encoder.beginStructure(descriptor2)
        val lazySerializers = FileConfigModel.childSerializers
        // Each check leaves the if branch empty and writes in the else branch. Example: fileUri ""
        // with a format that does not encode defaults writes nothing, and decoding then restores
        // "".
        if (!((composite.shouldEncodeElementDefault(descriptor2, 0)) or (value.fileUri != ""))) {} else
            composite.encodeStringElement(descriptor2, 0, value.fileUri)
        // A null reversedFilePath is the default, so it is omitted unless defaults are requested,
        // and then it is written as an explicit null.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 1)) or (value.reversedFilePath != null))) {} else
            composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer, value.reversedFilePath)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 2)) or (value.isVideoReversed))) {} else
            composite.encodeBooleanElement(descriptor2, 2, value.isVideoReversed)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 3)) or (value.reversedUUID != null))) {} else
            composite.encodeNullableSerializableElement(descriptor2, 3, StringSerializer, value.reversedUUID)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 4)) or (value.compressedUri != null))) {} else
            composite.encodeNullableSerializableElement(descriptor2, 4, StringSerializer, value.compressedUri)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 5)) or (value.fileName != ""))) {} else
            composite.encodeStringElement(descriptor2, 5, value.fileName)
        // Width and height are skipped only when equal to 1, the default deserialize fills in.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 6)) or (value.fileWidth != 1))) {} else
            composite.encodeIntElement(descriptor2, 6, value.fileWidth)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 7)) or (value.fileHeight != 1))) {} else
            composite.encodeIntElement(descriptor2, 7, value.fileHeight)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 8)) or (fileSize != ""))) {} else
            composite.encodeStringElement(descriptor2, 8, fileSize)
        // Float.compareTo orders -0.0f below 0.0f and NaN above everything, so a rotation of -0.0f
        // or NaN counts as non-default and is written.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 9)) or (value.rotation.compareTo(0.0f) != 0))) {} else
            composite.encodeFloatElement(descriptor2, 9, value.rotation)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 10)) or (value.duration != 0L))) {} else
            composite.encodeLongElement(descriptor2, 10, value.duration)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 11)) or (value.fileStartTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 11, value.fileStartTime)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 12)) or (value.fileEndTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 12, value.fileEndTime)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 13)) or (fileDuration != 0L))) {} else
            composite.encodeLongElement(descriptor2, 13, fileDuration)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 14)) or (value.fileSeekTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 14, value.fileSeekTime)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 15)) or (value.seekTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 15, value.seekTime)
        // The nested model is compared with a freshly constructed one using !=, so whether it is
        // skipped depends on that class's equals.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 16)) or (value.filterProcessModel != FilterDraftModel()))) {} else
            composite.encodeSerializableElement(descriptor2, 16, FilterDraftModelSerializer, filterProcessModel)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 17)) or (value.adjustProcessModel != AdjustmentDraftModel()))) {} else
            composite.encodeSerializableElement(descriptor2, 17, AdjustmentDraftModelSerializer, adjustProcessModel)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 18)) or (value.transitionProcessModel != TransitionProcessModel()))) {} else
            composite.encodeSerializableElement(descriptor2, 18, TransitionProcessModelSerializer, value.transitionProcessModel)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 19)) or (speedProcessModel != SpeedProcessModel(UUID.randomUUID().toString())))) {} else
            composite.encodeSerializableElement(descriptor2, 19, SpeedProcessModelSerializer, speedProcessModel)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 20)) or (value.uuid != "-1"))) {} else
            composite.encodeStringElement(descriptor2, 20, value.uuid)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 21)) or (value.startTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 21, value.startTime)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 22)) or (value.endTime != 0L))) {} else
            composite.encodeLongElement(descriptor2, 22, value.endTime)
        // The same cast as in deserialize is used so the typed value can be passed to the lazily
        // created serializer.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 23)) or (value.featureTimelineType != FeatureTimelineType.DEFAULT))) {} else
            composite.encodeSerializableElement(descriptor2, 23, lazySerializers[23]!!.value as KSerializer<FeatureTimelineType>, value.featureTimelineType)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 24)) or (value.rowIndex != 0))) {} else
            composite.encodeIntElement(descriptor2, 24, value.rowIndex)
        if (!((composite.shouldEncodeElementDefault(descriptor2, 25)) or (data != ""))) {} else
            composite.encodeStringElement(descriptor2, 25, data)
        // The scope is skipped only when it equals the default built from ScopeType.NONE and "-1".
        if (!((composite.shouldEncodeElementDefault(descriptor2, 26)) or (value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")))) {} else
            composite.encodeSerializableElement(descriptor2, 26, ScopeModelSerializer, value.scopeModel)
        // The comparison with a new d_2.b(false) result uses !=, so whether this element is
        // skipped depends on that type's equals.
        if (!((composite.shouldEncodeElementDefault(descriptor2, 27)) or (forceRecompose != d_2.b(false)))) {} else
            composite.encodeSerializableElement(descriptor2, 27, ObservableValueSerializer, forceRecompose)
        // Closes the structure opened above, so the format can finish writing this object.
        composite.endStructure(descriptor2)
    }

    /**
     * FileConfigModel has no type parameters, so there are no serializers to return and the
     * library's shared empty array is used.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
