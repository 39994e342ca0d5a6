/*
 * Converts AdjustmentDraftModel to and from kotlinx.serialization formats as nineteen indexed
 * elements, all optional: ten float settings, a tone curve, an HSL model and the timeline fields.
 * serialize leaves out each element that compares equal to the value deserialize would substitute
 * for it, unless the format asks for defaults to be written. deserialize collects elements into
 * nullable locals and a bitmask i, then builds the model with its no-argument constructor and
 * assigns every property, picking the read value or the default by the element's bit. The default
 * table appears in both directions, and the two copies must stay identical for an omitted value to
 * come back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import data.models.filterAdjustment.HslModel
import data.models.filterAdjustment.ToneCurveModel
import app.fenberen.ProcessScopeModel
import app.fenberen.ScopeModelSerializer
import app.state.ObservableValue
import com.bumptech.glide.d_2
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
import serializers.FloatWrapperSerializer
import serializers.HslModelSerializer
import serializers.ToneCurveModelSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdjustmentDraftModelSerializer : GeneratedSerializer<AdjustmentDraftModel> {

    /**
     * Each name's index here is used by every encode and decode call below and selects bit 1 shl
     * index in deserialize. Reordering or inserting an element shifts both, and childSerializers
     * must follow. Nineteen elements need bits up to 0x40000, which fits in one Int mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("AdjustmentDraftModel", this, 19).apply {
            addElement("brightness", true)
            addElement("contrast", true)
            addElement("saturation", true)
            addElement("hue", true)
            addElement("sharpness", true)
            addElement("temperature", true)
            addElement("vignette", true)
            addElement("grain", true)
            addElement("fade", true)
            addElement("tmp", true)
            addElement("toneCurveModel", true)
            addElement("hslModel", true)
            addElement("uuid", true)
            addElement("featureTimelineType", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
        }

    /**
     * Returns one serializer per element in descriptor order: indexes 0..9 are all
     * FloatWrapperSerializer, 10 is the tone curve, 11 is HSL, and 13 comes from
     * AdjustmentDraftModel.serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            ToneCurveModelSerializer,
            HslModelSerializer,
            String.serializer(),
            AdjustmentDraftModel.serializers[13]!!.value,
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            ScopeModelSerializer
        )
    }

    /**
     * Read values are kept in locals until the end, so the model is built only after the whole
     * structure has been consumed.
     */
    override fun deserialize(decoder: Decoder): AdjustmentDraftModel {
        val beginStructure = decoder.beginStructure(descriptor)
        // featureTimelineType and scopeModel start as null like the other object locals. A null
        // local is dereferenced with !! only when its bit is set, and each bit is set right after
        // an assignment.
        var featureTimelineType: FeatureTimelineType? = null
        var uuid: String?
        var brightness: ObservableValue<Float>?
        var contrast: ObservableValue<Float>?
        var saturation: ObservableValue<Float>?
        var hue: ObservableValue<Float>?
        var sharpness: ObservableValue<Float>?
        var temperature: ObservableValue<Float>?
        var vignette: ObservableValue<Float>?
        var grain: ObservableValue<Float>?
        var fade: ObservableValue<Float>?
        var tmp: ObservableValue<Float>?
        var toneCurveModel: ObservableValue<ToneCurveModel>?
        var hslModel: ObservableValue<HslModel>?
        var data: String?
        var scopeModel: ProcessScopeModel? = null
        var startTime: Long
        var endTime: Long
        var rowIndex: Int
        var loop: Boolean

        // These starting values are placeholders, because the assignment block after the loop uses
        // a local only when its bit in i is set. For example, an unread startTime becomes 0L
        // through the default branch, not through this line.
        startTime = 0
        endTime = 0

        rowIndex = 0
        data = null
        loop = true
        // i collects one bit per element read: element n sets 1 shl n. So brightness is 0x1, uuid
        // (index 12) is 0x1000 and scopeModel (index 18) is 0x40000.
        var i = 0

        brightness = null
        contrast = null
        saturation = null
        hue = null
        sharpness = null
        temperature = null
        vignette = null
        grain = null
        fade = null
        tmp = null
        toneCurveModel = null
        hslModel = null
        uuid = null

        while (loop) {
            // Elements arrive in whatever order the decoder yields them. A repeated element is
            // decoded again and handed the previous value, and the later result is kept. Any index
            // outside 0..18 throws UnknownFieldException.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false

                0 -> {
                    // Each of the ten float settings is read through FloatWrapperSerializer into
                    // an ObservableValue<Float>.
                    brightness = beginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        FloatWrapperSerializer,
                        brightness
                    )
                    i = i or 0x00000001
                }

                1 -> {
                    contrast = beginStructure.decodeSerializableElement(
                        descriptor,
                        1,
                        FloatWrapperSerializer,
                        contrast
                    )
                    i = i or (1 shl 1)
                }

                2 -> {
                    saturation = beginStructure.decodeSerializableElement(
                        descriptor,
                        2,
                        FloatWrapperSerializer,
                        saturation
                    )
                    i = i or (1 shl 2)
                }

                3 -> {
                    hue = beginStructure.decodeSerializableElement(
                        descriptor,
                        3,
                        FloatWrapperSerializer,
                        hue
                    )
                    i = i or 0x00000008
                }

                4 -> {
                    sharpness = beginStructure.decodeSerializableElement(
                        descriptor,
                        4,
                        FloatWrapperSerializer,
                        sharpness
                    )
                    i = i or 0x00000010
                }

                5 -> {
                    temperature = beginStructure.decodeSerializableElement(
                        descriptor,
                        5,
                        FloatWrapperSerializer,
                        temperature
                    )
                    i = i or 0x00000020
                }

                6 -> {
                    vignette = beginStructure.decodeSerializableElement(
                        descriptor,
                        6,
                        FloatWrapperSerializer,
                        vignette
                    )
                    i = i or 0x00000040
                }

                7 -> {
                    grain = beginStructure.decodeSerializableElement(
                        descriptor,
                        7,
                        FloatWrapperSerializer,
                        grain
                    )
                    i = i or 0x00000080
                }

                8 -> {
                    fade = beginStructure.decodeSerializableElement(
                        descriptor,
                        8,
                        FloatWrapperSerializer,
                        fade
                    )
                    i = i or 0x00000100
                }

                9 -> {
                    tmp = beginStructure.decodeSerializableElement(
                        descriptor,
                        9,
                        FloatWrapperSerializer,
                        tmp
                    )
                    i = i or 0x00000200
                }

                10 -> {
                    // The tone curve and HSL elements each have their own serializer and, like the
                    // floats, are held as ObservableValue wrappers.
                    toneCurveModel = beginStructure.decodeSerializableElement(
                        descriptor,
                        10,
                        ToneCurveModelSerializer,
                        toneCurveModel
                    )
                    i = i or 0x00000400
                }

                11 -> {
                    hslModel = beginStructure.decodeSerializableElement(
                        descriptor,
                        11,
                        HslModelSerializer,
                        hslModel
                    )
                    i = i or 0x00000800
                }

                12 -> {
                    uuid = beginStructure.decodeStringElement(descriptor, 12)
                    i = i or 0x00001000
                }

                13 -> {
                    // The decoded value is cast to FeatureTimelineType, so a slot-13 serializer
                    // producing any other type fails here with ClassCastException.
                    featureTimelineType = beginStructure.decodeSerializableElement(
                        descriptor,
                        13,
                        AdjustmentDraftModel.serializers[13]!!.value,
                        featureTimelineType
                    ) as FeatureTimelineType
                    i = i or 0x00002000
                }

                14 -> {
                    // Time and row fields are primitives, so they are read with the typed long and
                    // int calls and need no null check later.
                    startTime = beginStructure.decodeLongElement(descriptor, 14)
                    i = i or 0x00004000
                }

                15 -> {
                    endTime = beginStructure.decodeLongElement(descriptor, 15)
                    i = i or 0x00008000
                }

                16 -> {
                    rowIndex = beginStructure.decodeIntElement(descriptor, 16)
                    i = i or 0x00010000
                }

                17 -> {
                    data = beginStructure.decodeStringElement(descriptor, 17)
                    i = i or 0x00020000
                }

                18 -> {
                    // scopeModel goes through ScopeModelSerializer, the same serializer
                    // AddAudioTimelineModelSerializer uses, and sets the highest bit, 0x40000.
                    scopeModel = beginStructure.decodeSerializableElement(
                        descriptor,
                        18,
                        ScopeModelSerializer,
                        scopeModel
                    )
                    i = i or 0x00040000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before any property is assigned, so if the format throws here, no
        // partly filled model is created.
        beginStructure.endStructure(descriptor)
        // Elements that were not read keep their defaults
        val adjustmentDraftModel = AdjustmentDraftModel()
        // Brightness, contrast and saturation fall back to d_2.b(50.0f), and the other seven
        // floats fall back to d_2.b(0.0f). Example: i = 0x5 (brightness and saturation read) keeps
        // those two and gives contrast the 50.0f default.
        adjustmentDraftModel.brightness = if ((i and 1) == 0) d_2.b(50.0f) else brightness!!
        adjustmentDraftModel.contrast = if ((i and (1 shl 1)) == 0) d_2.b(50.0f) else contrast!!
        adjustmentDraftModel.saturation = if ((i and (1 shl 2)) == 0) d_2.b(50.0f) else saturation!!
        adjustmentDraftModel.hue = if ((i and 0x00000008) == 0) d_2.b(0.0f) else hue!!
        adjustmentDraftModel.sharpness = if ((i and 0x00000010) == 0) d_2.b(0.0f) else sharpness!!
        adjustmentDraftModel.temperature = if ((i and 0x00000020) == 0) d_2.b(0.0f) else temperature!!
        adjustmentDraftModel.vignette = if ((i and 0x00000040) == 0) d_2.b(0.0f) else vignette!!
        adjustmentDraftModel.grain = if ((i and 0x00000080) == 0) d_2.b(0.0f) else grain!!
        adjustmentDraftModel.fade = if ((i and 0x00000100) == 0) d_2.b(0.0f) else fade!!
        adjustmentDraftModel.tmp = if ((i and 0x00000200) == 0) d_2.b(0.0f) else tmp!!
        // For an unread tone curve or HSL element, a new ToneCurveModel() or HslModel() is
        // constructed on each decode and passed to d_2.b.
        adjustmentDraftModel.toneCurveModel = if ((i and 0x00000400) == 0) d_2.b(ToneCurveModel()) else toneCurveModel!!
        adjustmentDraftModel.hslModel = if ((i and 0x00000800) == 0) d_2.b(HslModel()) else hslModel!!
        // The timeline defaults are uuid "-1", featureTimelineType Adjust, both times 0, row 0,
        // data "Adjust" and a NONE scope with id "-1". They must match the comparisons in
        // serialize.
        adjustmentDraftModel.uuid = if ((i and 0x00001000) == 0) "-1" else uuid!!
        adjustmentDraftModel.featureTimelineType = if ((i and 0x00002000) == 0) FeatureTimelineType.Adjust else featureTimelineType!!
        adjustmentDraftModel.startTime = if ((i and 0x00004000) == 0) 0L else startTime
        adjustmentDraftModel.endTime = if ((i and 0x00008000) == 0) 0L else endTime
        adjustmentDraftModel.rowIndex = if ((i and 0x00010000) == 0) 0 else rowIndex
        adjustmentDraftModel.data = if ((i and 0x00020000) == 0) "Adjust" else data!!
        adjustmentDraftModel.scopeModel = if ((i and 0x00040000) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
        // Example: an empty structure leaves i = 0, so every one of the nineteen properties is
        // given its default.
        return adjustmentDraftModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AdjustmentDraftModel) {
        // Reading each property once into a local lets each condition below compare and encode the
        // same value.
        val data = value.data
        val featureTimelineType = value.featureTimelineType
        val hslModel = value.hslModel
        val toneCurveModel = value.toneCurveModel
        val tmp = value.tmp
        val fade = value.fade
        val grain = value.grain
        val vignette = value.vignette
        val temperature = value.temperature
        val sharpness = value.sharpness
        val hue = value.hue
        val saturation = value.saturation
        val contrast = value.contrast
        val brightness = value.brightness
        val beginStructure = encoder.beginStructure(descriptor)
        // An element is written when the format wants defaults or when it is not equal, by its
        // equals, to the value deserialize would substitute. For instance, brightness is compared
        // with d_2.b(50.0f), the same expression used for an unread brightness.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) ||
            brightness != d_2.b(50.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                0,
                FloatWrapperSerializer,
                brightness
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) ||
            contrast != d_2.b(50.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                1,
                FloatWrapperSerializer,
                contrast
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) ||
            saturation != d_2.b(50.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                2,
                FloatWrapperSerializer,
                saturation
            )
        }
        // From hue (index 3) on, the float comparisons use d_2.b(0.0f), matching the deserialize
        // defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) ||
            hue != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                3,
                FloatWrapperSerializer,
                hue
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) ||
            sharpness != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                4,
                FloatWrapperSerializer,
                sharpness
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) ||
            temperature != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                5,
                FloatWrapperSerializer,
                temperature
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) ||
            vignette != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                6,
                FloatWrapperSerializer,
                vignette
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) ||
            grain != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                7,
                FloatWrapperSerializer,
                grain
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) ||
            fade != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                8,
                FloatWrapperSerializer,
                fade
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) ||
            tmp != d_2.b(0.0f)
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                9,
                FloatWrapperSerializer,
                tmp
            )
        }
        // A new ToneCurveModel() is built for this comparison on each call, so whether the element
        // is skipped depends on how the stored value compares with a freshly constructed one.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) ||
            toneCurveModel != d_2.b(ToneCurveModel())
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                10,
                ToneCurveModelSerializer,
                toneCurveModel
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) ||
            hslModel != d_2.b(HslModel())
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                11,
                HslModelSerializer,
                hslModel
            )
        }
        // uuid is left out only when it is exactly "-1", the value an unread uuid takes when
        // decoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) ||
            value.uuid != "-1"
        ) {
            beginStructure.encodeStringElement(descriptor, 12, value.uuid)
        }
        // Unlike in AddAudioTimelineModelSerializer, featureTimelineType is optional here: Adjust
        // is left out and restored on decode. The slot-13 serializer is cast to
        // KSerializer<FeatureTimelineType>, which the UNCHECKED_CAST suppression covers.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13)
            || featureTimelineType != FeatureTimelineType.Adjust
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                13,
                AdjustmentDraftModel.serializers[13]!!.value as KSerializer<FeatureTimelineType>,
                featureTimelineType
            )
        }
        // Times and row are written only when non-zero. Example: a model spanning 0 to 4000 writes
        // endTime but not startTime.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14)
            || value.startTime != 0L
        ) {
            beginStructure.encodeLongElement(descriptor, 14, value.startTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15)
            || value.endTime != 0L
        ) {
            beginStructure.encodeLongElement(descriptor, 15, value.endTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16)
            || value.rowIndex != 0
        ) {
            beginStructure.encodeIntElement(descriptor, 16, value.rowIndex)
        }
        // data is compared with "Adjust", the value an unread data element decodes to.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 17)
            || data != "Adjust"
        ) {
            beginStructure.encodeStringElement(descriptor, 17, data)
        }
        // The comparison target is a fresh ProcessScopeModel(ScopeType.NONE, "-1"), so leaving the
        // scope out depends on ProcessScopeModel's equals rather than on identity.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 18)
            || value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                18,
                ScopeModelSerializer,
                value.scopeModel
            )
        }
        // endStructure closes the structure opened above and must come after all element writes.
        beginStructure.endStructure(descriptor)
    }
}
