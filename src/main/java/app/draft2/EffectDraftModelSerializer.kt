/*
 * Converts EffectsDraftModel to and from kotlinx.serialization formats as an eleven-element
 * structure with the serial name "EffectDraftModel". The descriptor order fixes each element's
 * index in childSerializers, serialize, deserialize and the seenItems0 bitmask: category, effect
 * type, thumbnail, uuid, timeline type, start, end, row, data, scope, recompose flag. The
 * effect-type and timeline-type serializers come from slots 1 and 4 of
 * EffectsDraftModel.serializers. The scope and the observable flag use ScopeModelSerializer and
 * the boolean wrapper. Writing drops elements equal to their defaults unless the format asks for
 * defaults, and reading refills absent ones with the same defaults, so the two lists must change
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import model.ScopeType
import model.FeatureTimelineType
import effects.EffectsType
import app.fenberen.ScopeModelSerializer
import app.fenberen.ProcessScopeModel
import app.state.ObservableValue
import app.canvas.AppStrings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.BooleanWrapperSerializer as ObservableBooleanSerializer

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = EffectsDraftModel::class)
object EffectDraftModelSerializer : GeneratedSerializer<EffectsDraftModel> {

    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "EffectDraftModel",
        this@EffectDraftModelSerializer,
        11
    ) {
        // All eleven are optional, so input missing any element still decodes; renaming one
        // changes the key that formats such as JSON write and expect.
        init {
            addElement("categoryName", true)
            addElement("effectsType", true)
            addElement("thumbnailUrl", true)
            addElement("uuid", true)
            addElement("featureTimelineType", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
            addElement("forceRecompose", true)
        }
    }

    /**
     * Slot i must match descriptor element i; the two !! throw if EffectsDraftModel.serializers
     * has no entry at 1 or 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        EffectsDraftModel.serializers[1]!!.value,
        String.serializer(),
        String.serializer(),
        EffectsDraftModel.serializers[4]!!.value,
        Long.serializer(),
        Long.serializer(),
        Int.serializer(),
        String.serializer(),
        ScopeModelSerializer,
        ObservableBooleanSerializer
    )


    override fun serialize(encoder: Encoder, value: EffectsDraftModel) {
        encoder.beginStructure(descriptor).run {
            // Each check writes the element when the format wants defaults or the value differs
            // from the default that deserialize fills in; an empty categoryName is therefore
            // skipped unless the format encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.categoryName != "")
                encodeStringElement(descriptor, 0, value.categoryName)

            if (shouldEncodeElementDefault(descriptor, 1) || value.effectsType != EffectsType.NONE)
                encodeSerializableElement(
                    descriptor,
                    1,
                    EffectsDraftModel.serializers[1]!!.value as KSerializer<EffectsType>,
                    value.effectsType
                )
            // Compared with AppStrings.DEFAULT_THUMBNAIL_URL, the same constant deserialize falls
            // back to, so an untouched thumbnail is neither written nor lost.
            if (shouldEncodeElementDefault(descriptor, 2) || value.thumbnailUrl != AppStrings.DEFAULT_THUMBNAIL_URL)
                encodeStringElement(descriptor, 2, value.thumbnailUrl)
            if (shouldEncodeElementDefault(descriptor, 3) || value.uuid != "")
                encodeStringElement(descriptor, 3, value.uuid)
            // The default timeline type here is EFFECTS, not None, so only a model set to another
            // type writes this element.
            if (shouldEncodeElementDefault(descriptor, 4) || value.featureTimelineType != FeatureTimelineType.EFFECTS)
                encodeSerializableElement(
                    descriptor,
                    4,
                    EffectsDraftModel.serializers[4]!!.value as KSerializer<FeatureTimelineType>,
                    value.featureTimelineType
                )
            // Times default to -1 and rowIndex to 0; for example, a startTime of 0 is written
            // because 0 != -1, while a rowIndex of 0 is not.
            if (shouldEncodeElementDefault(descriptor, 5) || value.startTime != -1L)
                encodeLongElement(descriptor, 5, value.startTime)
            if (shouldEncodeElementDefault(descriptor, 6) || value.endTime != -1L)
                encodeLongElement(descriptor, 6, value.endTime)

            if (shouldEncodeElementDefault(descriptor, 7) || value.rowIndex != 0)
                encodeIntElement(descriptor, 7, value.rowIndex)

            if (shouldEncodeElementDefault(descriptor, 8) || value.data != "")
                encodeStringElement(descriptor, 8, value.data)

            // The comparison with a new ProcessScopeModel(GLOBAL_MULTIPLE, "-1") goes through that
            // class's equals, so a scope with the same contents is skipped only if equals compares
            // contents.
            if (shouldEncodeElementDefault(descriptor, 9) || value.scopeModel != ProcessScopeModel(
                    ScopeType.GLOBAL_MULTIPLE,
                    "-1"
                )
            ) encodeSerializableElement(descriptor, 9, ScopeModelSerializer, value.scopeModel)

            // The observable recompose flag is compared the same way, against a freshly built
            // default.
            if (shouldEncodeElementDefault(descriptor, 10) || value.forceRecompose != com.bumptech.glide.d_2.b(false))
                encodeSerializableElement(descriptor, 10, ObservableBooleanSerializer, value.forceRecompose)

            endStructure(descriptor);
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Loops over decodeElementIndex until it returns -1, storing each element in its local and
     * setting bit (1 shl index) in seenItems0; any other index raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): EffectsDraftModel = decoder.beginStructure(descriptor).run {
        var local0: String? = null;
        var local1: EffectsType? = null;
        var local2: String? = null;
        var local3: String? = null;
        var local4: FeatureTimelineType? = null;
        // The primitive locals start at their defaults rather than null, so the final constructor
        // call reads them without !!.
        var local5: Long = -1L;
        var local6: Long = -1L;
        var local7: Int = 0;
        var local8: String? = null;
        var local9: ProcessScopeModel? = null;
        var local10: ObservableValue<Boolean>? = null
        var seenItems0 = 0

        var readAll = false;
        while (!readAll) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> readAll = true;
                0 -> {
                    local0 = decodeStringElement(descriptor, 0);
                    seenItems0 = seenItems0 or 0b00000000001;
                }
                1 -> {
                    // The earlier read goes in as previousValue, for formats that meet the element
                    // more than once.
                    local1 =
                        decodeSerializableElement(
                            descriptor,
                            1,
                            EffectsDraftModel.serializers[1]!!.value as KSerializer<EffectsType>,
                            local1
                        );
                    seenItems0 = seenItems0 or 0b000000000010;
                }
                2 -> {
                    local2 = decodeStringElement(descriptor, 2);
                    seenItems0 = seenItems0 or 0b000000000100;
                }
                3 -> {
                    local3 = decodeStringElement(descriptor, 3);
                    seenItems0 = seenItems0 or 0b000000001000;
                }
                4 -> {
                    local4 =
                        decodeSerializableElement(
                            descriptor,
                            4,
                            EffectsDraftModel.serializers[4]!!.value as KSerializer<FeatureTimelineType>,
                            local4
                        );
                    seenItems0 = seenItems0 or 0b000000010000;
                }
                5 -> {
                    local5 = decodeLongElement(descriptor, 5);
                    seenItems0 = seenItems0 or 0b000000100000;
                }
                6 -> {
                    local6 = decodeLongElement(descriptor, 6);
                    seenItems0 = seenItems0 or 0b000001000000;
                }
                7 -> {
                    local7 = decodeIntElement(descriptor, 7);
                    seenItems0 = seenItems0 or 0b000010000000;
                }
                8 -> {
                    local8 = decodeStringElement(descriptor, 8);
                    seenItems0 = seenItems0 or 0b000100000000;
                }
                9 -> {
                    local9 =
                        decodeSerializableElement(descriptor, 9, ScopeModelSerializer, local9);
                    seenItems0 = seenItems0 or 0b001000000000;
                }

                // Index 10 sets bit 0b010000000000 (1024 = 1 shl 10), the highest one used.
                10 -> {
                    local10 =
                        decodeSerializableElement(descriptor, 10, ObservableBooleanSerializer, local10);
                    seenItems0 = seenItems0 or 0b010000000000;
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor);

        // Arguments are positional, so they must stay in the constructor's parameter order; for
        // example, input with only startTime 500 and rowIndex 2 sets bits 5 and 7 (seenItems0 =
        // 0b000010100000), giving endTime -1, an empty uuid and data, an EFFECTS timeline type and
        // a GLOBAL_MULTIPLE scope.
        EffectsDraftModel(
            if ((seenItems0 and 0b00000000001) == 0) "" else local0!!,
            if ((seenItems0 and 0b000000000010) == 0) EffectsType.NONE else local1!!,
            if ((seenItems0 and 0b000000000100) == 0) AppStrings.DEFAULT_THUMBNAIL_URL else local2!!,
            if ((seenItems0 and 0b000000001000) == 0) "" else local3!!,
            if ((seenItems0 and 0b000000010000) == 0) FeatureTimelineType.EFFECTS else local4!!,
            if ((seenItems0 and 0b000000100000) == 0) -1 else local5,
            if ((seenItems0 and 0b000001000000) == 0) -1 else local6,
            if ((seenItems0 and 0b000010000000) == 0) 0 else local7,
            if ((seenItems0 and 0b000100000000) == 0) "" else local8!!,
            if ((seenItems0 and 0b001000000000) == 0) ProcessScopeModel(
                ScopeType.GLOBAL_MULTIPLE,
                "-1"
            ) else local9!!,
            if ((seenItems0 and 0b010000000000) == 0) com.bumptech.glide.d_2.b(false) else local10!!
        )
    }

}
