/*
 * Serializes DefaultDraftModel with seven optional elements keyed by index. Decoding collects each
 * element into a local and sets a bit for it in a mask. It then passes the mask and all the locals
 * to a DefaultDraftModel constructor, in an order that differs from the element order. Encoding
 * leaves out any element equal to its sentinel default (uuid "-1", type None, times and rowIndex
 * -1, data "NA", an empty scope), unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package app.draft2

import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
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
import model.FeatureTimelineType
import model.ScopeType

public object DefaultDraftModelSerializer : GeneratedSerializer<DefaultDraftModel> {
    override val descriptor: SerialDescriptor

    /**
     * Element order fixes indices 0 to 6, which childSerializers, deserialize and serialize all
     * index by.
     */
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("DefaultDraftModel",
            this, 7)
        serialDesc.addElement("uuid", true)
        serialDesc.addElement("featureTimelineType", true)
        serialDesc.addElement("startTime", true)
        serialDesc.addElement("endTime", true)
        serialDesc.addElement("rowIndex", true)
        serialDesc.addElement("data", true)
        serialDesc.addElement("scopeModel", true)
        descriptor = serialDesc
    }

    /**
     * featureTimelineType's serializer comes from DefaultDraftModel.typeSerializers at index 1,
     * the same entry both deserialize and serialize read. The order must match the element
     * indices.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), DefaultDraftModel.typeSerializers[1].value, Long.serializer(),
            Long.serializer(), Int.serializer(), String.serializer(), ScopeModelSerializer)

    public override fun deserialize(decoder: Decoder): DefaultDraftModel {
        var bitMask0 = 0
        var local0: String? = null
        var local1: FeatureTimelineType? = null
        // Primitive locals start at 0 rather than null. A zero here cannot be told apart from a
        // decoded zero except by its bit in bitMask0.
        var local2 = 0L
        var local3 = 0L
        var local4 = 0
        var local5: String? = null
        var local6: ProcessScopeModel? = null
        val input = decoder.beginStructure(descriptor)
        val typeSerializers = DefaultDraftModel.typeSerializers
        var readAll = true
        while (readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1,
                        typeSerializers[1].value as KSerializer<FeatureTimelineType>, local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = input.decodeLongElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeSerializableElement(descriptor, 6,
                        ScopeModelSerializer, local6)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Argument order here is mask, rowIndex, startTime, endTime, featureTimelineType, uuid,
        // data, scopeModel, not the element order. Locals for unread elements are still null or
        // zero.
        return DefaultDraftModel(bitMask0, local4, local2, local3, local1, local0,
            local5, local6)
    }

    /**
     * For example, startTime 0 is written because it differs from -1. startTime -1 is left out,
     * unless shouldEncodeElementDefault is true for the format.
     */
    public override fun serialize(encoder: Encoder, value: DefaultDraftModel) {
        val output = encoder.beginStructure(descriptor)
        val typeSerializers = DefaultDraftModel.typeSerializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.uuid != "-1")
            output.encodeStringElement(descriptor, 0, value.uuid)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.featureTimelineType !=
            FeatureTimelineType.None)
            output.encodeSerializableElement(descriptor, 1,
                typeSerializers[1].value as KSerializer<FeatureTimelineType>, value.featureTimelineType)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.startTime != -1L)
            output.encodeLongElement(descriptor, 2, value.startTime)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.endTime != -1L)
            output.encodeLongElement(descriptor, 3, value.endTime)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.rowIndex != -1)
            output.encodeIntElement(descriptor, 4, value.rowIndex)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.data != "NA")
            output.encodeStringElement(descriptor, 5, value.data)
        // The scope check builds a fresh ProcessScopeModel(ScopeType.NONE, "-1") on each call and
        // compares it with scopeModel by equals.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.scopeModel !=
            ProcessScopeModel(ScopeType.NONE, "-1"))
            output.encodeSerializableElement(descriptor, 6, ScopeModelSerializer,
                value.scopeModel)
        output.endStructure(descriptor)
    }

    /**
     * DefaultDraftModel has no type parameters, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
