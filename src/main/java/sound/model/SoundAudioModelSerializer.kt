/*
 * Hand-written kotlinx.serialization serializer for SoundAudioModel that maps its eight properties
 * to element indices 0 to 7 in constructor order. The descriptor and childSerializers list those
 * elements with their primitive serializers. Deserialize reads them in whatever order the decoder
 * reports and builds the model at the end, and serialize writes each field back by the same index.
 * The start values used when decoding match the constructor defaults. Encoding skips any field
 * equal to its default unless the format requests defaults, so omitted fields read back as the
 * same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sound.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SoundAudioModelSerializer : GeneratedSerializer<SoundAudioModel> {
    /**
     * All eight elements are optional, so input lacking any of them still decodes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.draranor.editor.data.apiModels.sound.SoundAudioModel") {
        element<Int>("id", isOptional = true)
        element<String>("thumbnail", isOptional = true)
        element<Boolean>("is_pro", isOptional = true)
        element<Int>("modified_date_timestamp", isOptional = true)
        element<String>("asset", isOptional = true)
        element<String>("title", isOptional = true)
        element<String>("subtitle", isOptional = true)
        element<Long>("duration", isOptional = true)
    }

    /**
     * The order must match the descriptor indices; position 7 uses the Long serializer because
     * duration is a Long.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> = kotlin.arrayOf(Int.serializer(), String.serializer(), Boolean.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): SoundAudioModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These start values equal the constructor defaults, so an empty object decodes to the
        // same value as SoundAudioModel().
        var id = -1
        var thumbnail = ""
        var isPro = false
        var modifiedDateTimestamp = 0
        var asset = ""
        var title = ""
        var subtitle = ""
        var duration = 0L
        var reading = true
        while (reading) {
            // Indices arrive in input order, not declaration order; if the decoder reports the
            // same index twice, the later value wins.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> id = compositeDecoder.decodeIntElement(descriptor, 0)
                1 -> thumbnail = compositeDecoder.decodeStringElement(descriptor, 1)
                2 -> isPro = compositeDecoder.decodeBooleanElement(descriptor, 2)
                3 -> modifiedDateTimestamp = compositeDecoder.decodeIntElement(descriptor, 3)
                4 -> asset = compositeDecoder.decodeStringElement(descriptor, 4)
                5 -> title = compositeDecoder.decodeStringElement(descriptor, 5)
                6 -> subtitle = compositeDecoder.decodeStringElement(descriptor, 6)
                7 -> duration = compositeDecoder.decodeLongElement(descriptor, 7)
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the decoder finishes the object before the model is constructed.
        compositeDecoder.endStructure(descriptor)
        return SoundAudioModel(id, thumbnail, isPro, modifiedDateTimestamp, asset, title, subtitle, duration)
    }

    override fun serialize(encoder: Encoder, value: SoundAudioModel) {
        val elementDesc = descriptor
        val duration = value.duration
        val subtitle = value.subtitle
        val title = value.title
        val asset = value.asset
        val modifiedDateTimestamp = value.modified_date_timestamp
        val isPro = value.is_pro
        val thumbnail = value.thumbnail
        val id = value.id
        val compositeEncoder = encoder.beginStructure(elementDesc)
        val companion = SoundAudioModel.Companion
        // Each field is written only when it differs from its default or the format asks for
        // defaults; for example, duration 0 is left out and reads back as 0.
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 0)) || id != -1) {
            compositeEncoder.encodeIntElement(elementDesc, 0, id)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 1)) || thumbnail != "") {
            compositeEncoder.encodeStringElement(elementDesc, 1, thumbnail)
        }
        // Because the check is the Boolean itself, is_pro is written only when true, unless
        // defaults are requested.
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 2)) || isPro) {
            compositeEncoder.encodeBooleanElement(elementDesc, 2, isPro)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 3)) || modifiedDateTimestamp != 0) {
            compositeEncoder.encodeIntElement(elementDesc, 3, modifiedDateTimestamp)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 4)) || asset != "") {
            compositeEncoder.encodeStringElement(elementDesc, 4, asset)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 5)) || title != "") {
            compositeEncoder.encodeStringElement(elementDesc, 5, title)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 6)) || subtitle != "") {
            compositeEncoder.encodeStringElement(elementDesc, 6, subtitle)
        }
        // Duration is compared as a Long, so 0L is the value treated as the default.
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 7)) || duration != 0L) {
            compositeEncoder.encodeLongElement(elementDesc, 7, duration)
        }
        compositeEncoder.endStructure(elementDesc)
    }
}
