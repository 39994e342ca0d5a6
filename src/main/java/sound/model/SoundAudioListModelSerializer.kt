/*
 * Hand-written kotlinx.serialization serializer for SoundAudioListModel that maps its five
 * properties to element indices 0 to 4 in constructor order. The descriptor, childSerializers,
 * deserialize and serialize all rely on that same index order. The list serializer for assets
 * comes from lazy slot 4 of the model's companion array. Decoding fills defaults for absent
 * fields, and encoding leaves out fields equal to those defaults unless the format asks for
 * defaults.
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
object SoundAudioListModelSerializer : GeneratedSerializer<SoundAudioListModel> {
    /**
     * Every element is marked optional, so a decoder accepts input that lacks any field, and the
     * start values in deserialize then apply.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.draranor.editor.data.apiModels.sound.SoundAudioListModel") {
        element<Int>("id", isOptional = true)
        element<String>("category", isOptional = true)
        element<String>("thumbnail", isOptional = true)
        element<Int>("modified_date_timestamp", isOptional = true)
        // Reading the lazy value here creates the shared ListSerializer when the descriptor is
        // built.
        element("assets", SoundAudioListModel.serializers[4]!!.value.descriptor, isOptional = true)
    }

    override fun childSerializers(): kotlin.Array<KSerializer<*>> = kotlin.arrayOf(Int.serializer(), String.serializer(), String.serializer(), Int.serializer(), SoundAudioListModel.serializers[4]!!.value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SoundAudioListModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SoundAudioListModel.serializers
        // Defaults for absent fields: an input with only category "music" yields id -1, an empty
        // thumbnail, timestamp 0 and no assets.
        var id = -1
        var category = ""
        var thumbnail = ""
        var modifiedDateTimestamp = 0
        var assets: List<SoundAudioModel> = kotlin.collections.emptyList()
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> id = compositeDecoder.decodeIntElement(descriptor, 0)
                1 -> category = compositeDecoder.decodeStringElement(descriptor, 1)
                2 -> thumbnail = compositeDecoder.decodeStringElement(descriptor, 2)
                3 -> modifiedDateTimestamp = compositeDecoder.decodeIntElement(descriptor, 3)
                // The current list is passed as the previous value, so a format that supports
                // merging can build on it; otherwise the decoded list replaces it.
                4 -> assets = compositeDecoder.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<List<SoundAudioModel>>, assets)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above, so each beginStructure is matched before the result
        // is returned.
        compositeDecoder.endStructure(descriptor)
        return SoundAudioListModel(id, category, thumbnail, modifiedDateTimestamp, assets)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SoundAudioListModel) {
        val elementDesc = descriptor
        val assets = value.assets
        val modifiedDateTimestamp = value.modified_date_timestamp
        val thumbnail = value.thumbnail
        val category = value.category
        val id = value.id
        val compositeEncoder = encoder.beginStructure(elementDesc)
        // A field equal to its decode default is left out unless the format encodes defaults, so
        // id -1 is dropped and still reads back as -1.
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 0)) || id != -1) {
            compositeEncoder.encodeIntElement(elementDesc, 0, id)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 1)) || category != "") {
            compositeEncoder.encodeStringElement(elementDesc, 1, category)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 2)) || thumbnail != "") {
            compositeEncoder.encodeStringElement(elementDesc, 2, thumbnail)
        }
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 3)) || modifiedDateTimestamp != 0) {
            compositeEncoder.encodeIntElement(elementDesc, 3, modifiedDateTimestamp)
        }
        // An empty assets list is left out under the same rule and decodes back to an empty list.
        if ((compositeEncoder.shouldEncodeElementDefault(elementDesc, 4)) || assets != emptyList<SoundAudioModel>()) {
            compositeEncoder.encodeSerializableElement(elementDesc, 4, SoundAudioListModel.serializers[4]!!.value as KSerializer<List<SoundAudioModel>>, assets)
        }
        compositeEncoder.endStructure(elementDesc)
    }
}
