/*
 * Converts VersionUpdateInfo to and from any kotlinx.serialization format as a structure of three
 * required elements: version_code, version_name and updates. The descriptor fixes element indices
 * 0 to 2, and deserialize, serialize and childSerializers all rely on them. The list element's
 * serializer comes from slot 2 of VersionUpdateInfo.serializers, so it is built once, on first
 * use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.versionupdate

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VersionUpdateInfoSerializer : GeneratedSerializer<VersionUpdateInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.draranor.editor.data.apiModels.versionUpdate.VersionUpdateInfo", this, 3).apply {
            // false marks each element as not optional, so all three are expected on input and
            // written on output.
            addElement("version_code", false)
            addElement("version_name", false)
            addElement("updates", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = VersionUpdateInfo.serializers
        // The order must match the descriptor's element indices.
        return arrayOf(Int.serializer(),
            String.serializer(),
            (lazySerializers[2] as Lazy<KSerializer<Any?>>).value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VersionUpdateInfo {
        val localDesc = descriptor
        val composite = decoder.beginStructure(localDesc)
        val lazySerializers = VersionUpdateInfo.serializers
        var versionCode = 0
        var versionName: String? = null
        var updates: Any? = null
        // Bitmask of decoded elements: 1 for version_code, 2 for version_name, 4 for updates.
        var seen = 0
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(localDesc)) {
                -1 -> {
                    // The decoder returns -1 once no elements remain.
                    decoding = false
                }

                0 -> {
                    versionCode = composite.decodeIntElement(localDesc, 0)
                    seen = seen or 1
                }

                1 -> {
                    versionName = composite.decodeStringElement(localDesc, 1)
                    seen = seen or 2
                }

                2 -> {
                    updates = composite.decodeSerializableElement(localDesc, 2, (lazySerializers[2] as Lazy<KSerializer<Any?>>).value, updates)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(localDesc)
        // All three fields are required
        if ((seen and 7) != 7) {
            // Example: input with version_code and updates but no version_name leaves seen at 5.
            // Since 5 and 7 is 5, not 7, a MissingFieldException naming the absent field is
            // thrown.
            throwMissingFieldException(seen, 7, localDesc)
        }
        // The mask check above ensures both nullable locals were assigned before these casts.
        return VersionUpdateInfo(versionCode, versionName as String, updates as List<String>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VersionUpdateInfo) {
        val localDesc = descriptor
        val composite = encoder.beginStructure(localDesc)
        val lazySerializers = VersionUpdateInfo.serializers
        // Elements are written in index order, matching the descriptor.
        composite.encodeIntElement(localDesc, 0, value.versionCode)
        composite.encodeStringElement(localDesc, 1, value.versionName)
        composite.encodeSerializableElement(localDesc, 2,
            (lazySerializers[2] as Lazy<KSerializer<Any?>>).value,
            value.updates)
        composite.endStructure(localDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
