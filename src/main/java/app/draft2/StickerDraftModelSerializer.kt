/*
 * Converts a StickerDraftModel to and from any kotlinx.serialization format as one structure of 22
 * named, optional elements. The descriptor fixes each element's name and index, and
 * childSerializers lists a serializer for each index in the same order. Both deserialize and
 * serialize switch on those same indices, so all four must be changed together. Decoding records
 * which indices arrived in a bitmask and fills each absent element with a fixed default, while
 * encoding omits an element equal to that same default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.draft2

import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.IntPairWrapperSerializer
import app.state.ObservableValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import model.StickerType

/**
 * Implementing GeneratedSerializer adds childSerializers and typeParametersSerializers to the
 * usual descriptor, serialize and deserialize, so formats can inspect the element serializers
 * without decoding.
 */
object StickerDraftModelSerializer : GeneratedSerializer<app.draft2.StickerDraftModel> {
    /**
     * Built once with the serial name "StickerDraftModel" and a declared count of 22, which must
     * equal the number of addElement calls below, or indices past the count will not match any
     * element.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("StickerDraftModel", this, 22).apply {
            // The order of these calls assigns indices 0 to 21, and the true flag marks every
            // element optional, so input missing any key is still accepted and deserialize
            // supplies that element's default instead of failing.
            addElement("stickerModel", true)
            addElement("animatedPtsList", true)
            addElement("frameCount", true)
            addElement("duration", true)
            addElement("fileURL", true)
            addElement("filePath", true)
            addElement("folderPath", true)
            addElement("type", true)
            addElement("isSaved", true)
            addElement("progress", true)
            addElement("isFlipped", true)
            // Elements with the same shape share one serializer: isSaved and isFlipped (8, 10)
            // both use BooleanWrapperSerializer, progress, rotation and scale (9, 13, 14) use
            // FloatWrapperSerializer, and size and offset (11, 12) use IntPairWrapperSerializer,
            // so only the index keeps them apart.
            addElement("size", true)
            addElement("offset", true)
            addElement("rotation", true)
            addElement("scale", true)
            addElement("uuid", true)
            addElement("featureTimelineType", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("rowIndex", true)
            addElement("data", true)
            addElement("scopeModel", true)
        }

    /**
     * Returns the serializer for each descriptor index, position for position, and must stay
     * aligned with the addElement order and with the index numbers used in deserialize and
     * serialize.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Entries 1, 7 and 16 are taken from StickerDraftModel.serializers by index, and the !! on
        // each throws a NullPointerException if that slot holds null.
        val y = app.draft2.StickerDraftModel.serializers
        return arrayOf(
            app.sticker.StickerModelSerializer,
            y[1]!!.value,
            Int.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            y[7]!!.value,
            BooleanWrapperSerializer,
            FloatWrapperSerializer,
            BooleanWrapperSerializer,
            IntPairWrapperSerializer,
            IntPairWrapperSerializer,
            FloatWrapperSerializer,
            FloatWrapperSerializer,
            String.serializer(),
            y[16]!!.value,
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer(),
            app.fenberen.ScopeModelSerializer
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them, remembers which ones were present,
     * then builds a fresh StickerDraftModel and assigns every property either from input or from
     * its default.
     */
    override fun deserialize(decoder: Decoder): app.draft2.StickerDraftModel {
        val dec = decoder.beginStructure(descriptor)
        val y = app.draft2.StickerDraftModel.serializers

        // These locals only carry decoded values: for an absent element the bitmask selects the
        // default, so a local's starting value (such as duration = 0L) is never copied into the
        // result.
        var stickerModel: app.sticker.StickerModel? = null
        var animatedPtsList: ArrayList<Number>? = null
        var frameCount = 1
        var duration = 0L
        var fileURL: String? = null
        var filePath: String? = null
        var folderPath: String? = null
        var type: StickerType? = null
        var isSaved: ObservableValue<Boolean>? = null
        var progress: ObservableValue<Float>? = null
        var isFlipped: ObservableValue<Boolean>? = null
        var size: ObservableValue<Pair<Int, Int>>? = null
        var offset: ObservableValue<Pair<Int, Int>>? = null
        var rotation: ObservableValue<Float>? = null
        var scale: ObservableValue<Float>? = null
        var uuid: String? = null
        var featureTimelineType: model.FeatureTimelineType? = null
        var startTime = 0L
        var endTime = 0L
        var rowIndex = 0
        var data: String? = null
        var scopeModel: app.fenberen.ProcessScopeModel? = null

        var readAll = false
        // Bit n is set once element n has been read, so index 0 maps to 1 and index 21 maps to 1
        // shl 21 = 2097152, which still fits in an Int.
        var seenFirstElementsMask = 0

        while (!readAll) {
            // The decoder returns the next element index or DECODE_DONE, and a key that repeats is
            // read again, with the later value replacing the earlier one; serializable elements
            // also receive the previous value as the old value argument.
            val indexID = dec.decodeElementIndex(descriptor)
            // Any index outside 0 to 21 other than DECODE_DONE reaches the else branch and throws
            // UnknownFieldException, which leaves the structure without endStructure being called.
            when (indexID) {
                CompositeDecoder.DECODE_DONE -> readAll = true
                0 -> {
                    stickerModel = dec.decodeSerializableElement(descriptor, 0, app.sticker.StickerModelSerializer, stickerModel)
                    seenFirstElementsMask = seenFirstElementsMask or 1
                }
                1 -> {
                    animatedPtsList = dec.decodeSerializableElement(descriptor, 1, y[1]!!.value, animatedPtsList) as ArrayList<Number>?
                    seenFirstElementsMask = seenFirstElementsMask or 2
                }
                2 -> {
                    frameCount = dec.decodeIntElement(descriptor, 2)
                    seenFirstElementsMask = seenFirstElementsMask or 4
                }
                3 -> {
                    duration = dec.decodeLongElement(descriptor, 3)
                    seenFirstElementsMask = seenFirstElementsMask or 8
                }
                4 -> {
                    fileURL = dec.decodeStringElement(descriptor, 4)
                    seenFirstElementsMask = seenFirstElementsMask or 16
                }
                5 -> {
                    filePath = dec.decodeStringElement(descriptor, 5)
                    seenFirstElementsMask = seenFirstElementsMask or 32
                }
                6 -> {
                    folderPath = dec.decodeStringElement(descriptor, 6)
                    seenFirstElementsMask = seenFirstElementsMask or 64
                }
                7 -> {
                    type = dec.decodeSerializableElement(descriptor, 7, y[7]!!.value, type) as StickerType?
                    seenFirstElementsMask = seenFirstElementsMask or 128
                }
                8 -> {
                    isSaved = dec.decodeSerializableElement(descriptor, 8, BooleanWrapperSerializer, isSaved)
                    seenFirstElementsMask = seenFirstElementsMask or 256
                }
                9 -> {
                    progress = dec.decodeSerializableElement(descriptor, 9, FloatWrapperSerializer, progress)
                    seenFirstElementsMask = seenFirstElementsMask or 512
                }
                10 -> {
                    isFlipped = dec.decodeSerializableElement(descriptor, 10, BooleanWrapperSerializer, isFlipped)
                    seenFirstElementsMask = seenFirstElementsMask or 1024
                }
                11 -> {
                    size = dec.decodeSerializableElement(descriptor, 11, IntPairWrapperSerializer, size)
                    seenFirstElementsMask = seenFirstElementsMask or 2048
                }
                12 -> {
                    offset = dec.decodeSerializableElement(descriptor, 12, IntPairWrapperSerializer, offset)
                    seenFirstElementsMask = seenFirstElementsMask or 4096
                }
                13 -> {
                    rotation = dec.decodeSerializableElement(descriptor, 13, FloatWrapperSerializer, rotation)
                    seenFirstElementsMask = seenFirstElementsMask or 8192
                }
                14 -> {
                    scale = dec.decodeSerializableElement(descriptor, 14, FloatWrapperSerializer, scale)
                    seenFirstElementsMask = seenFirstElementsMask or 16384
                }
                15 -> {
                    uuid = dec.decodeStringElement(descriptor, 15)
                    seenFirstElementsMask = seenFirstElementsMask or 32768
                }
                16 -> {
                    featureTimelineType = dec.decodeSerializableElement(descriptor, 16, y[16]!!.value, featureTimelineType) as model.FeatureTimelineType?
                    seenFirstElementsMask = seenFirstElementsMask or 65536
                }
                17 -> {
                    startTime = dec.decodeLongElement(descriptor, 17)
                    seenFirstElementsMask = seenFirstElementsMask or 131072
                }
                18 -> {
                    endTime = dec.decodeLongElement(descriptor, 18)
                    seenFirstElementsMask = seenFirstElementsMask or 262144
                }
                19 -> {
                    rowIndex = dec.decodeIntElement(descriptor, 19)
                    seenFirstElementsMask = seenFirstElementsMask or 524288
                }
                20 -> {
                    data = dec.decodeStringElement(descriptor, 20)
                    seenFirstElementsMask = seenFirstElementsMask or 1048576
                }
                21 -> {
                    scopeModel = dec.decodeSerializableElement(descriptor, 21, app.fenberen.ScopeModelSerializer, scopeModel)
                    seenFirstElementsMask = seenFirstElementsMask or 2097152
                }
                else -> throw UnknownFieldException(indexID)
            }
        }
        // Called only after DECODE_DONE, so the decoder has consumed the whole structure before
        // the result is built from the collected locals.
        dec.endStructure(descriptor)

        // Created with the no-argument constructor and then every property is assigned below, so
        // no constructor default survives decoding unless it matches the fallback chosen here.
        val result = app.draft2.StickerDraftModel()
        // Example: if the input holds only frameCount and uuid, the mask is 4 or 32768 = 32772, so
        // the test for bit 1 is 0 and stickerModel becomes a new StickerModel(), while the test
        // for bit 4 is non-zero and frameCount is taken from the input.
        result.stickerModel = if ((seenFirstElementsMask and 1) == 0) app.sticker.StickerModel() else stickerModel!!
        result.animatedPtsList = if ((seenFirstElementsMask and 2) == 0) arrayListOf() else animatedPtsList!!
        result.frameCount = if ((seenFirstElementsMask and 4) == 0) 1 else frameCount
        // The fallback 1000000L differs from the local's 0L, which is why the mask and not the
        // local decides; it matches the value serialize treats as default for index 3.
        result.duration = if ((seenFirstElementsMask and 8) == 0) 1000000L else duration
        result.fileURL = if ((seenFirstElementsMask and 16) == 0) "" else fileURL!!
        result.filePath = if ((seenFirstElementsMask and 32) == 0) "" else filePath!!
        result.folderPath = if ((seenFirstElementsMask and 64) == 0) "" else folderPath!!
        result.type = if ((seenFirstElementsMask and 128) == 0) StickerType.STATIC_STICKER else type!!
        // Not serialized; always starts empty after decoding
        result.stickerBitmap = LinkedHashMap()
        // Each absent ObservableValue element gets a new value from com.bumptech.glide.d_2.b,
        // called with the same argument that serialize compares against for that index, so decoded
        // defaults and skipped defaults line up.
        result.isSaved = if ((seenFirstElementsMask and 256) == 0) com.bumptech.glide.d_2.b(false) else isSaved!!
        result.progress = if ((seenFirstElementsMask and 512) == 0) com.bumptech.glide.d_2.b(0f) else progress!!
        result.isFlipped = if ((seenFirstElementsMask and 1024) == 0) com.bumptech.glide.d_2.b(false) else isFlipped!!
        result.size = if ((seenFirstElementsMask and 2048) == 0) com.bumptech.glide.d_2.b(Pair(1, 1)) else size!!
        result.offset = if ((seenFirstElementsMask and 4096) == 0) com.bumptech.glide.d_2.b(Pair(0, 0)) else offset!!
        result.rotation = if ((seenFirstElementsMask and 8192) == 0) com.bumptech.glide.d_2.b(0f) else rotation!!
        result.scale = if ((seenFirstElementsMask and 16384) == 0) com.bumptech.glide.d_2.b(1f) else scale!!
        // An absent uuid becomes "-1", the same string serialize skips for index 15 and the id
        // given to the default ProcessScopeModel at index 21.
        result.uuid = if ((seenFirstElementsMask and 32768) == 0) "-1" else uuid!!
        result.featureTimelineType = if ((seenFirstElementsMask and 65536) == 0) model.FeatureTimelineType.Sticker else featureTimelineType!!
        result.startTime = if ((seenFirstElementsMask and 131072) == 0) 0L else startTime
        result.endTime = if ((seenFirstElementsMask and 262144) == 0) 0L else endTime
        result.rowIndex = if ((seenFirstElementsMask and 524288) == 0) 0 else rowIndex
        result.data = if ((seenFirstElementsMask and 1048576) == 0) "" else data!!
        // Defaults to ProcessScopeModel(ScopeType.NONE, "-1"), the exact value serialize compares
        // against at index 21, so a draft with that scope model survives an encode and decode
        // round trip unchanged.
        result.scopeModel = if ((seenFirstElementsMask and 2097152) == 0) app.fenberen.ProcessScopeModel(model.ScopeType.NONE, "-1") else scopeModel!!
        return result
    }

    /**
     * Writes elements in index order 0 to 21 between beginStructure and endStructure, and for each
     * one decides whether it needs to be written at all.
     */
    override fun serialize(encoder: Encoder, value: app.draft2.StickerDraftModel) {
        val enc = encoder.beginStructure(descriptor)
        val y = app.draft2.StickerDraftModel.serializers

        // An element is written when the encoder asks for defaults or when the value differs from
        // a freshly built default; for example, with defaults off, frameCount 1 is omitted, and
        // deserialize restores it to 1 because bit 4 is unset.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.stickerModel != app.sticker.StickerModel()) {
            enc.encodeSerializableElement(descriptor, 0, app.sticker.StickerModelSerializer, value.stickerModel)
        }
        // Compared against an empty arrayListOf<Int>(), and because list equality checks contents,
        // any empty animatedPtsList counts as default whatever its element type, and decodes back
        // to an empty list.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.animatedPtsList != arrayListOf<Int>()) {
            // The cast gives the serializer from slot 1 the type that encodeSerializableElement
            // needs for a List<Number> value; slots 7 and 16 are cast the same way below.
            enc.encodeSerializableElement(descriptor, 1, y[1]!!.value as KSerializer<List<Number>>, value.animatedPtsList)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.frameCount != 1) {
            enc.encodeIntElement(descriptor, 2, value.frameCount)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.duration != 1000000L) {
            enc.encodeLongElement(descriptor, 3, value.duration)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.fileURL != "") {
            enc.encodeStringElement(descriptor, 4, value.fileURL)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.filePath != "") {
            enc.encodeStringElement(descriptor, 5, value.filePath)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.folderPath != "") {
            enc.encodeStringElement(descriptor, 6, value.folderPath)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.type != StickerType.STATIC_STICKER) {
            enc.encodeSerializableElement(descriptor, 7, y[7]!!.value as KSerializer<StickerType>, value.type)
        }
        // These ObservableValue checks use != against a newly created default, so whether an
        // unchanged value is skipped or still written depends on how ObservableValue compares two
        // instances.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.isSaved != com.bumptech.glide.d_2.b(false)) {
            enc.encodeSerializableElement(descriptor, 8, BooleanWrapperSerializer, value.isSaved)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.progress != com.bumptech.glide.d_2.b(0f)) {
            enc.encodeSerializableElement(descriptor, 9, FloatWrapperSerializer, value.progress)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.isFlipped != com.bumptech.glide.d_2.b(false)) {
            enc.encodeSerializableElement(descriptor, 10, BooleanWrapperSerializer, value.isFlipped)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.size != com.bumptech.glide.d_2.b(Pair(1, 1))) {
            enc.encodeSerializableElement(descriptor, 11, IntPairWrapperSerializer, value.size)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.offset != com.bumptech.glide.d_2.b(Pair(0, 0))) {
            enc.encodeSerializableElement(descriptor, 12, IntPairWrapperSerializer, value.offset)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.rotation != com.bumptech.glide.d_2.b(0f)) {
            enc.encodeSerializableElement(descriptor, 13, FloatWrapperSerializer, value.rotation)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.scale != com.bumptech.glide.d_2.b(1f)) {
            enc.encodeSerializableElement(descriptor, 14, FloatWrapperSerializer, value.scale)
        }
        // A uuid of "-1" is omitted under default settings, and any other string, including the
        // empty one, is written.
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.uuid != "-1") {
            enc.encodeStringElement(descriptor, 15, value.uuid)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.featureTimelineType != model.FeatureTimelineType.Sticker) {
            enc.encodeSerializableElement(descriptor, 16, y[16]!!.value as KSerializer<model.FeatureTimelineType>, value.featureTimelineType)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 17) || value.startTime != 0L) {
            enc.encodeLongElement(descriptor, 17, value.startTime)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 18) || value.endTime != 0L) {
            enc.encodeLongElement(descriptor, 18, value.endTime)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 19) || value.rowIndex != 0) {
            enc.encodeIntElement(descriptor, 19, value.rowIndex)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 20) || value.data != "") {
            enc.encodeStringElement(descriptor, 20, value.data)
        }
        // Builds a new ProcessScopeModel for the comparison on every call, so skipping it depends
        // on ProcessScopeModel equality with the same arguments deserialize uses as its fallback.
        if (enc.shouldEncodeElementDefault(descriptor, 21) || value.scopeModel != app.fenberen.ProcessScopeModel(model.ScopeType.NONE, "-1")) {
            enc.encodeSerializableElement(descriptor, 21, app.fenberen.ScopeModelSerializer, value.scopeModel)
        }

        // Closes the structure opened at the start of serialize; together with beginStructure it
        // brackets every element written above.
        enc.endStructure(descriptor)
    }

    /**
     * Empty because StickerDraftModel is used without type arguments, so there are no
     * type-parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
