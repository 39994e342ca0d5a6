/*
 * Serializes TextureModel as an object with the keys id, folderPath and filePath at indices 0 to
 * 2. Decoding starts from id -1 and an empty string for both paths, then overwrites only the keys
 * that appear. Encoding omits any value equal to that starting value unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TextureModelSerializer: GeneratedSerializer<TextureModel> {
    /**
     * Unlike TextStyleModel's keys, these keys use camelCase and match the property names.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor ("com.draranor.editor.data.apiModels.styleText.TextureModel"){
            element<Int>("id", isOptional = true)
            element<String>("folderPath", isOptional = true)
            element<String>("filePath", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * Loops over decodeElementIndex until DECODE_DONE. For input {"id": 7} it returns
     * TextureModel(7, "", ""), and any index outside 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): TextureModel {
        return decoder.decodeStructure(descriptor) {
            var index: Int
            var id: Int = -1
            // The paths are typed String? but are only ever assigned non-null strings, so the !!
            // used when building the result cannot throw.
            var folderPath: String? = ""
            var filePath: String? = ""
            loop@ while (true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> id = decodeIntElement(descriptor, 0)
                    1 -> folderPath = decodeStringElement(descriptor, 1)
                    2 -> filePath = decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)

                }
            }
            return@decodeStructure TextureModel(id = id, folderPath = folderPath!!, filePath = filePath!!)
        }
    }

    override fun serialize(encoder: Encoder, value: TextureModel) {
        return encoder.encodeStructure(descriptor) {
            // Id -1 is the value decoding falls back to, so it is left out here and restored on
            // read.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != -1)
                encodeIntElement(descriptor, 0, value.id)
            if (shouldEncodeElementDefault(descriptor, 1) || value.folderPath != "")
                encodeStringElement(descriptor, 1, value.folderPath)
            if (shouldEncodeElementDefault(descriptor, 2) || value.filePath != "")
                encodeStringElement(descriptor, 2, value.filePath)

        }
    }
}
