/*
 * Converts AssetsList to and from a structure with one required element, assets, at index 0. The
 * list's contents are handled by the serializer held lazily in AssetsList.SERIALIZERS.
 * Deserializing reads until the decoder reports done, keeps the decoded list and a one-bit mask,
 * and throws if the element never arrived. Serializing writes the list under index 0 with the same
 * lazy serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.asset.serializer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AssetsListSerializer : GeneratedSerializer<AssetsList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.apiModels.asset.AssetsList", this, 1).apply {
            addElement("assets", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading value here, in deserialize and in serialize yields the same instance once it has
        // been built.
        return arrayOf(
            AssetsList.SERIALIZERS[0].value
        )
    }

    override fun deserialize(decoder: Decoder): AssetsList {
        var seen = 0
        var assets : List<Asset>? = null
        decoder.beginStructure(descriptor).apply {
            var isReading = true
            while(isReading) {
                when(val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isReading = false
                    }
                    0x00 -> {
                        // The list read so far is passed back as the previous value, so on the
                        // first occurrence that value is null.
                        assets = decodeSerializableElement(descriptor, 0x00, AssetsList.SERIALIZERS[0].value, assets)
                        seen = 0x01
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The asset list is required
        if ((seen and 0x01) != 0x01) {
            throwMissingFieldException(seen, 0x01, descriptor)
        }
        // The assertion holds because a set bit 0x01 means assets was assigned.
        return AssetsList(assets!!)
    }

    override fun serialize(encoder: Encoder, value: AssetsList) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, AssetsList.SERIALIZERS[0].value, value.assets)
            endStructure(descriptor)
        }
    }
}
