/*
 * Converts AssetVersionInfo to and from a structure of two required integer elements: asset_type
 * at index 0 and version at index 1. The file-level suppression opens up the kotlinx.serialization
 * internals this needs. Deserializing loops until the decoder reports done, stores each integer
 * and sets its bit in a mask, then rejects input that lacked either element. Serializing writes
 * assetType and then version under those indices.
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
object AssetVersionInfoSerializer : GeneratedSerializer<AssetVersionInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.apiModels.asset.AssetVersionInfo", this, 2).apply {
            addElement("asset_type", false)
            addElement("version", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): AssetVersionInfo {
        // Bit 0x01 records asset_type and 0x02 records version. Input carrying only version leaves
        // 0x02, so the check below throws and reports asset_type as missing.
        var seen = 0
        // Both start at 0, but these defaults never reach the result, because a missing element
        // throws first.
        var assetType = 0
        var assetVersion = 0
        decoder.beginStructure(descriptor).apply {
            var isReading = true
            while(isReading) {
                when(val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isReading = false
                    }
                    0x00 -> {
                        assetType = decodeIntElement(descriptor, 0x00)
                        seen = seen or 0x01
                    }
                    0x01 -> {
                        assetVersion = decodeIntElement(descriptor, 0x01)
                        seen = seen or 0x02
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Both fields are required
        if ((seen and 0x03) != 0x03) {
            throwMissingFieldException(seen, 0x03, descriptor)
        }
        return AssetVersionInfo(assetType, assetVersion)
    }

    override fun serialize(encoder: Encoder, value: AssetVersionInfo) {
        encoder.beginStructure(descriptor).apply {
            // The indices 0 and 1 must stay in step with the addElement order in the descriptor.
            encodeIntElement(descriptor, 0, value.assetType)
            encodeIntElement(descriptor, 1, value.version)
            endStructure(descriptor)
        }
    }
}
