/*
 * Writes and reads AudioFileDraftModel as an 11-element structure in which every element is
 * optional. serialize skips any element whose value equals its default, unless the format asks for
 * defaults. deserialize records which element indices arrived in a bitmask. It then builds a fresh
 * AudioFileDraftModel and fills each field either from the decoded value or from the same default
 * that serialize compares against, so an omitted element comes back unchanged. The element order
 * in the descriptor, childSerializers and both methods must stay the same, because the integer
 * indices tie them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import filemodels.AudioFileModel
import filemodels.AudioFileModelSerializer
import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
import serializers.BooleanWrapperSerializer as MutableBooleanSerializer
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.FeatureTimelineType
import model.ScopeType

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to kotlinx.serialization's
 * internal API, so the opt-in is required.
 */
@OptIn(InternalSerializationApi::class)
object AudioFileDraftModelSerializer : GeneratedSerializer<AudioFileDraftModel> {
    /**
     * The element count passed here (11) must match the number of addElement calls. Marking every
     * element optional lets input leave out any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AudioFileDraftModel", this, 11).apply {
            addElement("fileModel", isOptional= true)
            addElement("seekTime", isOptional= true)
            addElement("volume", isOptional= true)
            addElement("uuid", isOptional= true)
            addElement("featureTimelineType", isOptional= true)
            addElement("startTime", isOptional= true)
            addElement("endTime", isOptional= true)
            addElement("rowIndex", isOptional= true)
            addElement("data", isOptional= true)
            addElement("scopeModel", isOptional= true)
            addElement("forceRecompose", isOptional= true)
        }
    /**
     * The array position must equal the descriptor index: index 4 takes featureTimelineType's
     * serializer from AudioFileDraftModel's companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AudioFileModelSerializer, Long.serializer(), Int.serializer(), String.serializer(),
        AudioFileDraftModel.serializers[4].value, Long.serializer(), Long.serializer(), Int.serializer(),
        String.serializer(), ScopeModelSerializer, MutableBooleanSerializer
    )
    override fun serialize(encoder: Encoder, value: AudioFileDraftModel) {
        encoder.encodeStructure(descriptor) {
            // fileModel is compared by equals against a newly built AudioFileModel(), the same
            // default that deserialize assigns.
            if(shouldEncodeElementDefault(descriptor, 0) || value.fileModel != AudioFileModel( ))
                encodeSerializableElement(
                    descriptor, 0, AudioFileModelSerializer, value.fileModel
                )
            if(shouldEncodeElementDefault(descriptor, 1) || value.seekTime != 0L
            )
                encodeLongElement(descriptor = descriptor, 1, value.seekTime)
            // The volume default is 100, not 0. So a track at volume 100 writes nothing here and
            // is read back as 100.
            if(shouldEncodeElementDefault(descriptor, 2) || value.volume != 100)
                encodeIntElement(descriptor = descriptor, 2, value.volume)
            if(shouldEncodeElementDefault(descriptor, 3) || value.uuid != "-1")
                encodeStringElement(descriptor = descriptor, 3, value.uuid)
            if(shouldEncodeElementDefault(descriptor, 4) || value.featureTimelineType != FeatureTimelineType.Audio
            )
                encodeSerializableElement(descriptor = descriptor, 4, AudioFileDraftModel.serializers[4].value, value.featureTimelineType)
            if(shouldEncodeElementDefault(descriptor, 5) || value.startTime != 0L
            )
                encodeLongElement(descriptor = descriptor, 5, value.startTime)
            if(shouldEncodeElementDefault(descriptor, 6) || value.endTime != 0L)
                encodeLongElement(descriptor = descriptor, 6, value.endTime)
            if(shouldEncodeElementDefault(descriptor, 7) || value.rowIndex != 0
            )
                encodeIntElement(descriptor = descriptor, 7, value.rowIndex)
            if(shouldEncodeElementDefault(descriptor, 8) || value.data != ""
            )
                encodeStringElement(descriptor = descriptor, 8, value.data)
            if(shouldEncodeElementDefault(descriptor, 9) || value.scopeModel != ProcessScopeModel(ScopeType.NONE,"-1"))
                encodeSerializableElement(descriptor = descriptor, 9, app.fenberen.ScopeModelSerializer, value.scopeModel)
            // The comparison is against d_2.b(false), the value deserialize assigns when index 10
            // is absent.
            if(shouldEncodeElementDefault(descriptor, 10) || value.forceRecompose!=d_2.b(false))
                encodeSerializableElement(descriptor = descriptor, 10, MutableBooleanSerializer  , value.forceRecompose)}}
    /**
     * Locals hold decoded values until the loop ends. Primitives start at 0 only as placeholders,
     * and a primitive's real default is chosen afterwards from seenFields.
     */
    override fun deserialize(decoder: Decoder): AudioFileDraftModel = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been decoded; for example, reading only volume and uuid
        // gives 0x4 or 0x8 = 0xC.
        var seenFields = 0
        var fileModel: AudioFileModel? = null
        var seekTime: Long = 0L
        var volume: Int = 0
        var uuid: String? = null
        var featureTimelineType: FeatureTimelineType? = null
        var startTime: Long = 0L
        var endTime: Long = 0L
        var rowIndex: Int = 0
        var data: String? = null
        var scopeModel: ProcessScopeModel? = null
        var forceRecompose: ObservableValue<Boolean>? = null
        var finished = false
        // Elements may arrive in any order, and a repeated index simply overwrites the earlier
        // value. Any index outside 0 to 10 aborts decoding with UnknownFieldException.
        while (!finished) when (val index = decodeElementIndex(descriptor)) {
            // The previous fileModel is passed along, so a format that merges a repeated element
            // can build on the earlier value.
            0 -> { fileModel = decodeSerializableElement(descriptor, 0, AudioFileModelSerializer, fileModel)
                seenFields = seenFields or 0x00000001 }
            1 -> { seekTime = decodeLongElement(descriptor, 1)
                seenFields = seenFields or 0x00000002 }
            2 -> { volume = decodeIntElement(descriptor, 2)
                seenFields = seenFields or 0x00000004 }
            3 -> { uuid = decodeStringElement(descriptor, 3)
                seenFields = seenFields or 0x00000008 }
            4 -> { featureTimelineType = decodeSerializableElement(descriptor, 4, AudioFileDraftModel.serializers[4].value, featureTimelineType)
                seenFields = seenFields or 0x00000010 }
            5 -> { startTime = decodeLongElement(descriptor, 5)
                seenFields = seenFields or 0x00000020 }
            6 -> { endTime = decodeLongElement(descriptor, 6)
                seenFields = seenFields or 0x00000040 }
            7 -> { rowIndex = decodeIntElement(descriptor, 7)
                seenFields = seenFields or 0x00000080 }
            8 -> { data = decodeStringElement(descriptor, 8)
                seenFields = seenFields or 0x00000100 }
            9 -> { scopeModel = decodeSerializableElement(descriptor, 9, app.fenberen.ScopeModelSerializer, scopeModel)
                seenFields = seenFields or 0x00000200 }
            10 -> { forceRecompose = decodeSerializableElement(descriptor, 10, MutableBooleanSerializer, forceRecompose)
                seenFields = seenFields or 0x00000400 }
            CompositeDecoder.DECODE_DONE -> finished = true
            else -> throw UnknownFieldException(index) } ;
        // The no-argument constructor only provides an instance to fill, because every field is
        // then overwritten.
        AudioFileDraftModel().let { local ->
            local.fileModel = if ((seenFields and 0x00000001) == 0) { AudioFileModel() } else { fileModel!! }
            local.seekTime = if ((seenFields and 0x00000002) == 0) { 0L } else { seekTime }
            // The local starts at 0, but an absent volume becomes 100 to match serialize's skip
            // rule.
            local.volume = if ((seenFields and 0x00000004) == 0) { 100 } else { volume }
            local.uuid = if ((seenFields and 0x00000008) == 0) { "-1" } else { uuid!! }
            local.featureTimelineType = if ((seenFields and 0x00000010) == 0) { FeatureTimelineType.Audio } else { featureTimelineType!! }
            local.startTime = if ((seenFields and 0x00000020) == 0) { 0L } else { startTime }
            local.endTime = if ((seenFields and 0x00000040) == 0) { 0L } else { endTime }
            local.rowIndex = if ((seenFields and 0x00000080) == 0) { 0 } else { rowIndex }
            local.data = if ((seenFields and 0x00000100) == 0) { "" } else { data!! }
            // The fallback scope is NONE with id "-1", the same value serialize treats as default.
            local.scopeModel = if ((seenFields and 0x00000200) == 0) { ProcessScopeModel(ScopeType.NONE,"-1") } else { scopeModel!! }
            local.forceRecompose = if ((seenFields and 0x00000400) == 0) { d_2.b(false) } else { forceRecompose!! }
            local
        }
    }
    /**
     * AudioFileDraftModel has no type parameters, so there are no type-argument serializers to
     * supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
