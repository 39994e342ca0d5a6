/*
 * Serializes VolumeProcessModel by hand in the shape the serialization plugin generates. It is
 * built on a ten-element descriptor whose element order fixes both the element indices and the
 * bits of the presence mask. deserialize takes elements in whatever order the decoder yields them
 * and sets bit 1 shl index for each one. It then requires uuid and passes the mask to
 * VolumeProcessModel's internal constructor, which fills in a default for every unset bit.
 * serialize always writes uuid and writes each other element only when it differs from its default
 * or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenberen

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import model.FeatureTimelineType
import model.ScopeType
import serializers.FloatWrapperSerializer
import app.state.ObservableValue

@OptIn(InternalSerializationApi::class)
object VolumeProcessModelSerializer : GeneratedSerializer<VolumeProcessModel> {

    /**
     * The second argument of addElement marks the element optional; only uuid is required,
     * matching the one parameter of VolumeProcessModel that has no default.
     */
    private val serialDescriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("VolumeProcessModel", this, 10).apply {
            addElement("volume", true)
            addElement("previousVolume", true)
            addElement("uuid", false)
            addElement("featureTimelineType", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
            addElement("audioExtracted", true)
        }


    /**
     * Entry n serializes descriptor element n: previousVolume goes through FloatWrapperSerializer
     * and scopeModel through ScopeModelSerializer, the same serializers deserialize and serialize
     * use for those slots.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Float.serializer(),
            FloatWrapperSerializer,
            String.serializer(),
            VolumeProcessModel.childSerializers[3]!!.value,
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            ScopeModelSerializer,
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VolumeProcessModel {
        val descriptor: SerialDescriptor = serialDescriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int

        // These are placeholders only: the constructor uses a decoded value only when its bit is
        // set in i, and uuid is checked below, so none of these starting values reach the model.
        var volume = 0f;
        var previousVolume: ObservableValue<Float>? = null;
        var uuid = "";
        var featureTimelineType: FeatureTimelineType? = null;
        var startTime: Long = 0L;
        var endTime: Long = 0L;
        var rowIndex: Int = 0;
        var data = "";
        var scopeModel: ProcessScopeModel? = null;
        var audioExtracted: Boolean = false;

        var flag = true
        // This is the presence mask, with bit n set when element n is decoded. For example, input
        // with only uuid and volume gives 4 or 1 = 5, so the constructor keeps those two and
        // defaults the other eight fields.
        var i = 0

        while (flag) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain, which ends the loop; an index outside 0..9 throws UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    volume = composite.decodeFloatElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    // The current value is passed as the old value, so when a key is repeated the
                    // serializer has the earlier result available.
                    previousVolume = composite.decodeSerializableElement(descriptor, 1, FloatWrapperSerializer, previousVolume)
                    i = i or 2
                }
                2 -> {
                    uuid = composite.decodeStringElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    featureTimelineType = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        VolumeProcessModel.childSerializers[3]!!.value as KSerializer<FeatureTimelineType>,
                        featureTimelineType
                    )
                    i = i or 8
                }
                4 -> {
                    startTime = composite.decodeLongElement(descriptor, 4)
                    i = i or 16
                }
                5 -> {
                    endTime = composite.decodeLongElement(descriptor, 5)
                    i = i or 32
                }
                6 -> {
                    rowIndex = composite.decodeIntElement(descriptor, 6)
                    i = i or 64
                }
                7 -> {
                    data = composite.decodeStringElement(descriptor, 7)
                    i = i or 128
                }
                8 -> {
                    scopeModel = composite.decodeSerializableElement(descriptor, 8, ScopeModelSerializer, scopeModel)
                    i = i or 256
                }
                9 -> {
                    audioExtracted = composite.decodeBooleanElement(descriptor, 9)
                    i = i or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called only after the loop has consumed every element, as the decoder
        // expects.
        composite.endStructure(descriptor)
        // uuid has no default and must be present in the input.
        if (4 != (i and 4)) {
            // Throws when bit 4, uuid's bit, was never set; uuid is the only required element, so
            // this is the only bit checked.
            throwMissingFieldException(i, 4, descriptor)
        }
        // i goes in as the seen mask, so the constructor picks, field by field, between the
        // decoded value and its default.
        return VolumeProcessModel(
            i,
            volume,
            previousVolume,
            uuid,
            featureTimelineType,
            startTime,
            endTime,
            rowIndex,
            data,
            scopeModel,
            audioExtracted
        )
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VolumeProcessModel) {
        val descriptor: SerialDescriptor = serialDescriptor
        val b: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each optional element follows the same rule: it is written when the encoder asks for
        // defaults or the value differs from the constructor default; here that default is 100f,
        // compared with compareTo.
        if (b.shouldEncodeElementDefault(descriptor, 0) ||
            value.volume.compareTo(100f) != 0
        ) {
            b.encodeFloatElement(descriptor, 0, value.volume)
        }
        // The comparison target comes from the same call as the constructor's default, so the
        // outcome rests on ObservableValue's equals.
        if (b.shouldEncodeElementDefault(descriptor, 1) ||
            value.previousVolume !=
            com.bumptech.glide.d_2.b(100f)
        ) {
            b.encodeSerializableElement(
                descriptor,
                1,
                FloatWrapperSerializer,
                value.previousVolume
            )
        }
        // uuid is required, so it is always written.
        b.encodeStringElement(descriptor, 2, value.uuid)
        // An identity comparison is enough here because enum entries are singletons.
        if (b.shouldEncodeElementDefault(descriptor, 3) || value.featureTimelineType !== FeatureTimelineType.VOLUME) {
            b.encodeSerializableElement(
                descriptor,
                3,
                VolumeProcessModel.childSerializers[3]!!.value as KSerializer<FeatureTimelineType>,
                value.featureTimelineType
            )
        }
        if (b.shouldEncodeElementDefault(descriptor, 4) || value.startTime != 0L) {
            b.encodeLongElement(descriptor, 4, value.startTime)
        }
        if (b.shouldEncodeElementDefault(descriptor, 5) || value.endTime != 0L) {
            b.encodeLongElement(descriptor, 5, value.endTime)
        }
        if (b.shouldEncodeElementDefault(descriptor, 6) || value.rowIndex != 0) {
            b.encodeIntElement(descriptor, 6, value.rowIndex)
        }
        if (b.shouldEncodeElementDefault(descriptor, 7) || value.data != "") {
            b.encodeStringElement(descriptor, 7, value.data)
        }
        // Compares against a new ProcessScopeModel(ScopeType.NONE, "-1"), the same value the
        // constructor uses when the scope is absent.
        if (b.shouldEncodeElementDefault(descriptor, 8) || value.scopeModel != ProcessScopeModel(
                ScopeType.NONE,
                "-1"
            )
        ) {
            b.encodeSerializableElement(
                descriptor,
                8,
                ScopeModelSerializer,
                value.scopeModel
            )
        }
        // With defaults off, audioExtracted appears in the output only when it is true.
        if (b.shouldEncodeElementDefault(descriptor, 9) || value.audioExtracted) {
            b.encodeBooleanElement(descriptor, 9, value.audioExtracted)
        }
        b.endStructure(descriptor)
    }

    /**
     * VolumeProcessModel has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
