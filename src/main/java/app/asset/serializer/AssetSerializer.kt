/*
 * Converts Asset to and from a structure of three required elements: id at index 0, asset at index
 * 1 and modified_date_timestamp at index 2. The file-level suppression lets the code reach
 * kotlinx.serialization internals such as PluginGeneratedSerialDescriptor and
 * throwMissingFieldException. Serializing writes the three elements in index order. Deserializing
 * accepts them in whatever order the decoder reports them, marks each in a bit mask, and builds
 * the Asset only once all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.asset.serializer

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AssetSerializer : GeneratedSerializer<Asset> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.apiModels.asset.Asset", this, 3).apply {
            // Passing false marks each element as not optional, which matches the mask check in
            // deserialize.
            addElement("id", false)
            addElement("asset", false)
            addElement("modified_date_timestamp", false)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Asset {
        // Bit 0x01 means id was read, 0x02 means asset was read and 0x04 means the timestamp was
        // read. Input holding only id and the timestamp ends at 0x05, so the check below throws
        // and reports asset as missing.
        var seen = 0
        var assetId = 0
        var asset : String? = null
        var modifiedTimestamp = 0
        decoder.beginStructure(descriptor).apply {
            var isReading = true
            while(isReading) {
                when(val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isReading = false
                    }
                    0x00 -> {
                        assetId = decodeIntElement(descriptor, 0x00)
                        seen = seen or 0x01
                    }
                    0x01 -> {
                        asset = decodeStringElement(descriptor, 0x01)
                        seen = seen or 0x02
                    }
                    0x02 -> {
                        modifiedTimestamp = decodeIntElement(descriptor, 0x02)
                        seen = seen or 0x04
                    }
                    else -> {
                        // Any index beyond 2 fails the whole decode.
                        throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // All three fields are required
        if ((seen and 0x07) != 0x07) {
            throwMissingFieldException(seen, 0x07, descriptor)
        }
        // The non-null assertion cannot fail here, because bit 0x02 being set proves asset was
        // assigned.
        return Asset(assetId, asset!!, modifiedTimestamp)
    }

    override fun serialize(encoder: Encoder, value: Asset) {
        encoder.beginStructure(descriptor).apply {
            encodeIntElement(descriptor, 0x00, value.id)
            encodeStringElement(descriptor, 0x01, value.asset)
            encodeIntElement(descriptor, 0x02, value.modified_date_timestamp)
            endStructure(descriptor)
        }
    }
}
