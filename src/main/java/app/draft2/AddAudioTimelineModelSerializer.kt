/*
 * Converts AddAudioTimelineModel to and from kotlinx.serialization formats as a structure of seven
 * indexed elements. serialize writes each element unless it equals the model's default and the
 * format does not ask for defaults; featureTimelineType is always written. deserialize reads
 * elements in whatever order the decoder yields them, records each one in a seen1 bitmask and
 * passes everything to the model's internal constructor, which restores defaults for unread
 * elements. The file-level Suppress lets this file reach library members whose visibility would
 * otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddAudioTimelineModelSerializer : GeneratedSerializer<AddAudioTimelineModel> {

    /**
     * Element order fixes both the index used by the encode and decode calls and the seen1 bit (1
     * shl index). Only featureTimelineType is marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AddAudioTimelineModel", this, 7).apply {
            addElement("uuid", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
            addElement("featureTimelineType", false)
        }

    /**
     * Returns one serializer per descriptor element, in index order; the featureTimelineType
     * serializer is taken from the model's lazy slot 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            ScopeModelSerializer,
            AddAudioTimelineModel.serializers[6]!!.value
        )
    }

    /**
     * The locals start at placeholder values, and the constructor uses a value only when its seen1
     * bit is set. So the startTime placeholder of 0 never reaches the model: an unread startTime
     * becomes -1.
     */
    override fun deserialize(decoder: Decoder): AddAudioTimelineModel {
        val beginStructure = decoder.beginStructure(descriptor)
        var startTime: Long
        var endTime: Long
        var rowIndex: Int
        var featureTimelineType: FeatureTimelineType? = null
        var uuid: String?
        var data: String?
        var scopeModel: ProcessScopeModel?
        var seen1: Int
        var loop: Boolean

        startTime = 0
        endTime = 0
        loop = true
        rowIndex = 0

        seen1 = 0
        data = null
        scopeModel = null
        uuid = null

        while (loop) {
            // A repeated element is decoded again and overwrites the earlier value, and any index
            // outside 0..6 throws UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false

                0 -> {
                    uuid = beginStructure.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    startTime = beginStructure.decodeLongElement(descriptor, 1)
                    seen1 = seen1 or (1 shl 1)
                }

                2 -> {
                    endTime = beginStructure.decodeLongElement(descriptor, 2)
                    seen1 = seen1 or (1 shl 2)
                }

                3 -> {
                    rowIndex = beginStructure.decodeIntElement(descriptor, 3)
                    seen1 = seen1 or 0x00000008
                }

                4 -> {
                    data = beginStructure.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 0x00000010
                }

                5 -> {
                    scopeModel = beginStructure.decodeSerializableElement(
                        descriptor,
                        5,
                        ScopeModelSerializer,
                        scopeModel
                    )
                    seen1 = seen1 or 0x00000020
                }

                6 -> {
                    // The previous value is passed through, and the result is cast to
                    // FeatureTimelineType because the lazy slot holds a KSerializer<*>.
                    featureTimelineType = beginStructure.decodeSerializableElement(
                        descriptor,
                        6,
                        AddAudioTimelineModel.serializers[6]!!.value,
                        featureTimelineType
                    ) as FeatureTimelineType
                    seen1 = seen1 or 0x00000040
                }

                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // Argument order matches the internal constructor, not the descriptor: rowIndex comes
        // before startTime, and uuid comes after featureTimelineType.
        return AddAudioTimelineModel(
            seen1,
            rowIndex,
            startTime,
            endTime,
            featureTimelineType,
            uuid,
            data,
            scopeModel
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AddAudioTimelineModel) {
        val data = value.data
        val beginStructure = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reports whether the format wants defaults written; when it
        // does not, an element equal to its default is skipped. Example: a model with uuid "" and
        // startTime 1200 writes startTime but not uuid, and decoding puts uuid back to "".
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.uuid != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.uuid)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1)
            || value.startTime != -1L
        ) {
            beginStructure.encodeLongElement(descriptor, 1, value.startTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2)
            || value.endTime != -1L
        ) {
            beginStructure.encodeLongElement(descriptor, 2, value.endTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3)
            || value.rowIndex != 0
        ) {
            beginStructure.encodeIntElement(descriptor, 3, value.rowIndex)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4)
            || data != "Add audio"
        ) {
            beginStructure.encodeStringElement(descriptor, 4, data)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5)
            || value.scopeModel != ProcessScopeModel(
                ScopeType.NONE,
                "-1"
            )
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                5,
                ScopeModelSerializer,
                value.scopeModel
            )
        }
        // Written unconditionally because the descriptor marks this element required and decoding
        // fails without it.
        beginStructure.encodeSerializableElement(
            descriptor,
            6,
            AddAudioTimelineModel.serializers[6]!!.value as KSerializer<FeatureTimelineType>,
            value.featureTimelineType
        )
        beginStructure.endStructure(descriptor)
    }
}
