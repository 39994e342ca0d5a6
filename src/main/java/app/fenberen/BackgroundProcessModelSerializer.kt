/*
 * Converts BackgroundProcessModel to and from a kotlinx.serialization structure of thirteen named
 * elements, each of which may be absent. The descriptor fixes every element's name and index, and
 * childSerializers, deserialize and serialize all follow that same index order, which matches the
 * constructor's parameter order. The enum serializers are not built here but read from the model's
 * companion lazySerializers array at slots 1 and 7. Decoding accepts elements in whatever order
 * the format yields, marks each one seen in a bit mask, and falls back to the constructor's
 * default for any that are missing. Encoding omits an element equal to its default unless the
 * format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenberen

import app.blur.BlurModel
import app.blur.BlurModelSerializer
import app.draft2.BackgroundPatternDraftModel
import app.draft2.BackgroundPatternDraftModelSerializer
import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.model2.GradientModelSerializer
import filemodels.ImageFileModel
import filemodels.ImageFileModelSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.BackgroundType
import model.FeatureTimelineType
import model.ScopeType

// Top-level serializer
@OptIn(InternalSerializationApi::class)
object BackgroundProcessModelSerializer : GeneratedSerializer<BackgroundProcessModel> {

    /**
     * The true flag marks each element optional, which is what lets deserialize accept input
     * lacking any of them; the order of the addElement calls gives indices 0 to 12.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("BackgroundProcessModel", this, 13).apply {
        addElement("blur", true)
        addElement("type", true)
        addElement("color", true)
        addElement("gradient", true)
        addElement("pattern", true)
        addElement("image", true)
        addElement("uuid", true)
        addElement("featureTimelineType", true)
        addElement("startTime", true)
        addElement("endTime", true)
        addElement("rowIndex", true)
        addElement("data", true)
        addElement("scopeModel", true)
    }

    /**
     * One serializer per descriptor index, in the same order; the !! on slots 1 and 7 depends on
     * those entries of lazySerializers being non-null, while its other slots are null and never
     * read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = BackgroundProcessModel.lazySerializers
        return arrayOf(
            BlurModelSerializer,
            serializers[1]!!.value,
            ColorModelSerializer,
            GradientModelSerializer,
            BackgroundPatternDraftModelSerializer,
            ImageFileModelSerializer,
            String.serializer(),
            serializers[7]!!.value,
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            ScopeModelSerializer
        )
    }

    override fun deserialize(decoder: Decoder): BackgroundProcessModel {
        val serializers = BackgroundProcessModel.lazySerializers
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Decoded values; elements that are absent take the constructor defaults below
        var blur: BlurModel? = null
        var type: BackgroundType? = null
        var color: ColorModel? = null
        var gradient: GradientModel? = null
        var pattern: BackgroundPatternDraftModel? = null
        var image: ImageFileModel? = null
        var uuid: String? = null
        var featureTimelineType: FeatureTimelineType? = null
        // The primitive fields start at zero rather than null, but as with the others only the bit
        // mask decides whether the decoded value is used.
        var startTime = 0L
        var endTime = 0L
        var rowIndex = 0
        var data: String? = null
        var scopeModel: ProcessScopeModel? = null

        // Bit i is set once index i has been decoded; input holding only type and startTime leaves
        // bitMask at 2 or 256 = 258, so the other eleven fields take defaults.
        var bitMask = 0
        var doDecode = true

        while (doDecode) {
            // The loop ends when the decoder returns -1 (CompositeDecoder.DECODE_DONE), and any
            // index outside 0 to 12 throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doDecode = false
                0 -> {
                    // If an index appears twice, the earlier result is passed as the previous
                    // value and the bit simply stays set.
                    blur = compositeDecoder.decodeSerializableElement(descriptor, 0, BlurModelSerializer, blur)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The cast is needed because the lazy array is typed as KSerializer<*>, so the
                    // decoded value comes back untyped.
                    type = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1]!!.value, type) as BackgroundType
                    bitMask = bitMask or 2
                }
                2 -> {
                    color = compositeDecoder.decodeSerializableElement(descriptor, 2, ColorModelSerializer, color)
                    bitMask = bitMask or 4
                }
                3 -> {
                    gradient = compositeDecoder.decodeSerializableElement(descriptor, 3, GradientModelSerializer, gradient)
                    bitMask = bitMask or 8
                }
                4 -> {
                    pattern = compositeDecoder.decodeSerializableElement(descriptor, 4, BackgroundPatternDraftModelSerializer, pattern)
                    bitMask = bitMask or 16
                }
                5 -> {
                    image = compositeDecoder.decodeSerializableElement(descriptor, 5, ImageFileModelSerializer, image)
                    bitMask = bitMask or 32
                }
                6 -> {
                    // Strings and primitives are read with the direct element decoders and take no
                    // previous value.
                    uuid = compositeDecoder.decodeStringElement(descriptor, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    featureTimelineType = compositeDecoder.decodeSerializableElement(descriptor, 7, serializers[7]!!.value, featureTimelineType) as FeatureTimelineType
                    bitMask = bitMask or 128
                }
                8 -> {
                    startTime = compositeDecoder.decodeLongElement(descriptor, 8)
                    bitMask = bitMask or 256
                }
                9 -> {
                    endTime = compositeDecoder.decodeLongElement(descriptor, 9)
                    bitMask = bitMask or 512
                }
                10 -> {
                    rowIndex = compositeDecoder.decodeIntElement(descriptor, 10)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    data = compositeDecoder.decodeStringElement(descriptor, 11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    scopeModel = compositeDecoder.decodeSerializableElement(descriptor, 12, ScopeModelSerializer, scopeModel)
                    bitMask = bitMask or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop and before the model is built, so the format can
        // finish reading this structure.
        compositeDecoder.endStructure(descriptor)

        // Each !! follows a set bit, and a bit is only set right after its field is assigned.
        // These defaults repeat the constructor's, and the same values appear again in serialize,
        // so a default changed in BackgroundProcessModel has to be changed in all three places.
        return BackgroundProcessModel(
            if ((bitMask and 1) == 0) BlurModel() else blur!!,
            if ((bitMask and 2) == 0) BackgroundType.BG_COLOR else type!!,
            if ((bitMask and 4) == 0) ColorModel() else color!!,
            if ((bitMask and 8) == 0) GradientModel() else gradient!!,
            if ((bitMask and 16) == 0) BackgroundPatternDraftModel() else pattern!!,
            if ((bitMask and 32) == 0) ImageFileModel() else image!!,

            if ((bitMask and 64) == 0) "-1" else uuid!!,
            if ((bitMask and 128) == 0) FeatureTimelineType.BACKGROUND else featureTimelineType!!,
            if ((bitMask and 256) == 0) 0L else startTime,
            if ((bitMask and 512) == 0) 0L else endTime,
            if ((bitMask and 1024) == 0) 0 else rowIndex,
            if ((bitMask and 2048) == 0) "" else data!!,
            if ((bitMask and 4096) == 0) ProcessScopeModel(ScopeType.NONE, "-1") else scopeModel!!
        )
    }

    /**
     * The unchecked casts below narrow the lazily created KSerializer<*> instances to their enum
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BackgroundProcessModel) {
        // data and featureTimelineType are vals on the model and are read once into locals.
        val data = value.data
        val featureTimelineType = value.featureTimelineType
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = BackgroundProcessModel.lazySerializers

        // An element is written when the format asks for defaults or when it differs from its default
        var encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
        // The test compares against a newly built BlurModel(), so whether blur is omitted rests on
        // BlurModel's equals; a model whose only non-default field is type BG_GRADIENT writes just
        // index 1 when defaults are not encoded.
        if (encodeElement || value.blur != BlurModel()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, BlurModelSerializer, value.blur)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
        if (encodeElement || value.type != BackgroundType.BG_COLOR) {
            // type is written only when it is not BG_COLOR, which is also the value deserialize
            // substitutes when index 1 is absent.
            compositeEncoder.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<BackgroundType>, value.type)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
        if (encodeElement || value.color != ColorModel()) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, ColorModelSerializer, value.color)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
        if (encodeElement || value.gradient != GradientModel()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, GradientModelSerializer, value.gradient)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
        if (encodeElement || value.pattern != BackgroundPatternDraftModel()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, BackgroundPatternDraftModelSerializer, value.pattern)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 5)
        if (encodeElement || value.image != ImageFileModel()) {
            compositeEncoder.encodeSerializableElement(descriptor, 5, ImageFileModelSerializer, value.image)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 6)
        // A uuid of "-1" is skipped, and an absent uuid decodes back to "-1", so the value
        // survives a round trip.
        if (encodeElement || value.uuid != "-1") {
            compositeEncoder.encodeStringElement(descriptor, 6, value.uuid)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 7)
        // featureTimelineType is a val whose default is BACKGROUND, so it is only written when a
        // different value was passed in or when the format asks for defaults.
        if (encodeElement || featureTimelineType != FeatureTimelineType.BACKGROUND) {
            compositeEncoder.encodeSerializableElement(descriptor, 7, serializers[7]!!.value as KSerializer<FeatureTimelineType>, featureTimelineType)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 8)
        // A zero startTime, endTime or rowIndex is omitted and is decoded back as zero.
        if (encodeElement || value.startTime != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 8, value.startTime)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 9)
        if (encodeElement || value.endTime != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 9, value.endTime)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 10)
        if (encodeElement || value.rowIndex != 0) {
            compositeEncoder.encodeIntElement(descriptor, 10, value.rowIndex)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 11)
        // An empty data string is omitted and is restored as "" on decode.
        if (encodeElement || data != "") {
            compositeEncoder.encodeStringElement(descriptor, 11, data)
        }

        encodeElement = compositeEncoder.shouldEncodeElementDefault(descriptor, 12)
        // A fresh ProcessScopeModel(ScopeType.NONE, "-1") is built for the comparison, so skipping
        // rests on its equals.
        if (encodeElement || value.scopeModel != ProcessScopeModel(ScopeType.NONE, "-1")) {
            compositeEncoder.encodeSerializableElement(descriptor, 12, ScopeModelSerializer, value.scopeModel)
        }

        // Closes the structure opened by beginStructure; every element write has to happen before
        // this call.
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * BackgroundProcessModel takes no type parameters, so there are no serializers to return here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
