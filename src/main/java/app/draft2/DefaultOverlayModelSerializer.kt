/*
 * Converts DefaultOverlayModel to and from kotlinx.serialization formats as a six-element
 * structure: uuid, type, size, offset, rotation, scale. That order fixes each element's index in
 * the descriptor, childSerializers, both methods and the bitmask. Writing omits an element equal
 * to its constructor default unless the format asks for defaults. Reading refills absent elements
 * with the same defaults, so the two lists must change together. The type serializer comes from
 * the model's lazy table, and the observable fields use the pair and float wrapper serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draft2

import model.StickerType
import app.state.ObservableValue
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
import serializers.FloatWrapperSerializer as ObservableFloatSerializer
import serializers.IntPairWrapperSerializer as ObservablePairSerializer

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = DefaultOverlayModel::class)
object DefaultOverlayModelSerializer : GeneratedSerializer<DefaultOverlayModel> {

    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "DefaultOverlayModel",
        this@DefaultOverlayModelSerializer,
        6
    ) {
        // Every element is marked optional (true), so formats accept input that leaves any of them
        // out; the order here fixes the indices that serialize and deserialize use.
        init {
            addElement("uuid", true);
            addElement("type", true);
            addElement("size", true);
            addElement("offset", true);
            addElement("rotation", true);
            addElement("scale", true);
        }
    }

    /**
     * Must hold one serializer per descriptor element in the same order; reading index 1 builds
     * the lazy StickerType serializer on the first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        DefaultOverlayModel.typeSerializers[1]!!.value,
        ObservablePairSerializer,
        ObservablePairSerializer,
        ObservableFloatSerializer,
        ObservableFloatSerializer
    )

    override fun serialize(encoder: Encoder, value: DefaultOverlayModel) {
        encoder.beginStructure(descriptor).run {
            // shouldEncodeElementDefault reports whether the format is set to write defaults;
            // otherwise an element is written only when it differs from its default, so a uuid of
            // "-1" is skipped.
            if (shouldEncodeElementDefault(descriptor, 0) || value.uuid != "-1")
                encodeStringElement(descriptor, 0, value.uuid)

            if (shouldEncodeElementDefault(descriptor, 1) || value.type != StickerType.NONE)
                encodeSerializableElement(
                    descriptor,
                    1,
                    DefaultOverlayModel.typeSerializers[1]!!.value as KSerializer<StickerType>,
                    value.type
                )
            // The != calls equals on the observable wrapper against a freshly built default, so
            // whether an unchanged size is skipped depends on how that type defines equality.
            if (shouldEncodeElementDefault(descriptor, 2) || value.size != com.bumptech.glide.d_2.b(Pair(1, 1)))
                encodeSerializableElement(descriptor, 2, ObservablePairSerializer, value.size)
            if (shouldEncodeElementDefault(descriptor, 3) || value.offset != com.bumptech.glide.d_2.b(Pair(0, 0)))
                encodeSerializableElement(descriptor, 3, ObservablePairSerializer, value.offset)
            if (shouldEncodeElementDefault(descriptor, 4) || value.rotation != com.bumptech.glide.d_2.b(0f))
                encodeSerializableElement(descriptor, 4, ObservableFloatSerializer, value.rotation)
            if (shouldEncodeElementDefault(descriptor, 5) || value.scale != com.bumptech.glide.d_2.b(1f))
                encodeSerializableElement(descriptor, 5, ObservableFloatSerializer, value.scale)
            endStructure(descriptor);
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the format yields them until decodeElementIndex returns -1,
     * recording each index as bit (1 shl index) in seenItems0; an index outside 0..5 raises
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): DefaultOverlayModel = decoder.beginStructure(descriptor).run {
        var local0: String? = null;
        var local1: StickerType? = null;
        var local2: ObservableValue<Pair<Int, Int>>? = null;
        var local3: ObservableValue<Pair<Int, Int>>? = null;
        var local4: ObservableValue<Float>? = null;
        var local5: ObservableValue<Float>? = null;
        var seenItems0 = 0;

        var readAll = false;
        while (!readAll) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> readAll = true;
                0 -> {
                    local0 = decodeStringElement(descriptor, 0);
                    seenItems0 = seenItems0 or 0b000001;
                }
                1 -> {
                    // The earlier read is passed as previousValue, which the element's
                    // deserializer receives if the same element occurs twice; otherwise the later
                    // read replaces it.
                    local1 =
                        decodeSerializableElement(
                            descriptor,
                            1,
                            DefaultOverlayModel.typeSerializers[1]!!.value as KSerializer<StickerType>,
                            local1
                        );
                    seenItems0 = seenItems0 or 0b000010;
                }
                2 -> {
                    local2 = decodeSerializableElement(descriptor, 2, ObservablePairSerializer, local2);
                    seenItems0 = seenItems0 or 0b000100;
                }
                3 -> {
                    local3 = decodeSerializableElement(descriptor, 3, ObservablePairSerializer, local3);
                    seenItems0 = seenItems0 or 0b001000;
                }
                4 -> {
                    local4 =
                        decodeSerializableElement(descriptor, 4, ObservableFloatSerializer, local4);
                    seenItems0 = seenItems0 or 0b010000;
                }
                5 -> {
                    local5 = decodeSerializableElement(descriptor, 5, ObservableFloatSerializer, local5);
                    seenItems0 = seenItems0 or 0b100000;
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop has consumed every element, so the format can close the
        // structure.
        endStructure(descriptor);

        // An unset bit selects the default expression, a set bit the decoded value; for example,
        // input holding only type and scale gives seenItems0 = 0b100010, so uuid becomes "-1" and
        // size, offset and rotation take their defaults.
        DefaultOverlayModel(
            if ((seenItems0 and 0b000001) == 0) "-1" else local0!!,
            if ((seenItems0 and 0b000010) == 0) StickerType.NONE else local1!!,
            if ((seenItems0 and 0b000100) == 0) com.bumptech.glide.d_2.b(Pair(1, 1)) else local2!!,
            if ((seenItems0 and 0b001000) == 0) com.bumptech.glide.d_2.b(Pair(0, 0)) else local3!!,
            if ((seenItems0 and 0b010000) == 0) com.bumptech.glide.d_2.b(0f) else local4!!,
            if ((seenItems0 and 0b100000) == 0) com.bumptech.glide.d_2.b(1f) else local5!!
        )
    }
}
