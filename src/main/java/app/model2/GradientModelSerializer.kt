/*
 * Converts GradientModel to and from kotlinx.serialization formats by hand through a fixed
 * six-element descriptor whose indices (0 id, 1 colors, 2 angle, 3 folderPath, 4 filePath, 5
 * fileURL) are shared by childSerializers, deserialize and serialize. Decoding starts from default
 * values and overwrites whichever elements the decoder reports, in any order. Encoding leaves out
 * each field that equals its default unless the format asks for defaults. The defaults appear in
 * both methods, so a change to one must be made in the other too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GradientModelSerializer : GeneratedSerializer<GradientModel> {
    /**
     * One list serializer is shared by the descriptor, childSerializers and both directions, so
     * the colors element is described, read and written the same way.
     */
    private val colorsSerializer: KSerializer<List<Long>> = ListSerializer(Long.serializer())

    /**
     * Element order here fixes the indices that decodeElementIndex returns and the when branches
     * below match. Every element is optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.draranor.editor.data.models.GradientModel") {
            element("id", Int.serializer().descriptor, isOptional = true)
            element("colors", colorsSerializer.descriptor, isOptional = true)
            element("angle", Float.serializer().descriptor, isOptional = true)
            element("folderPath", String.serializer().descriptor, isOptional = true)
            element("filePath", String.serializer().descriptor, isOptional = true)
            element("fileURL", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Must list serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            colorsSerializer,
            Float.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GradientModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Fields missing from the input keep their defaults
        var id = -1
        var colors: ArrayList<Long> = arrayListOf(0L, 0L)
        // Tracks whether colors has been decoded yet. On the first occurrence null is passed as
        // the previous value, so the default [0, 0] is replaced rather than merged. A repeated
        // colors element gets the list already read.
        var colorsRead = false
        var angle = 0.0F
        var folderPath = "GRADIENT_FILES"
        var filePath = "Gradient_0.png"
        var fileURL: String? = null
        var reading = true

        while (reading) {
            // DECODE_DONE ends the loop. An index outside 0..5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> id = input.decodeIntElement(descriptor, 0)
                1 -> {
                    colors = input.decodeSerializableElement(descriptor, 1, colorsSerializer, if (colorsRead) colors else null) as ArrayList<Long>
                    colorsRead = true
                }
                2 -> angle = input.decodeFloatElement(descriptor, 2)
                3 -> folderPath = input.decodeStringElement(descriptor, 3)
                4 -> filePath = input.decodeStringElement(descriptor, 4)
                5 -> fileURL = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), fileURL)
                else -> throw UnknownFieldException(index)
            }
        }

        // Called once the loop has finished, so the decoder can check the structure is closed.
        input.endStructure(descriptor)
        return GradientModel(
            id = id,
            colors = colors,
            angle = angle,
            folderPath = folderPath,
            filePath = filePath,
            fileURL = fileURL,
        )
    }

    override fun serialize(encoder: Encoder, value: GradientModel) {
        val folderPath = value.folderPath
        val angle = value.angle
        val colors = value.colors
        val id = value.id
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Written when the format encodes defaults or when id differs from -1. For example, id -1
        // with defaults off is omitted, and deserialize restores -1.
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != -1) {
            output.encodeIntElement(descriptor, 0, id)
        }

        // The list is compared by content, so colors [0, 0] is omitted like the default.
        if (output.shouldEncodeElementDefault(descriptor, 1) || colors != arrayListOf(0L, 0L)) {
            output.encodeSerializableElement(descriptor, 1, colorsSerializer, colors)
        }

        // compareTo treats -0.0 as different from 0.0 and NaN as unequal to 0.0, so either value
        // is written rather than dropped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || angle.compareTo(0.0F) != 0) {
            output.encodeFloatElement(descriptor, 2, angle)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || folderPath != "GRADIENT_FILES") {
            output.encodeStringElement(descriptor, 3, folderPath)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.filePath != "Gradient_0.png") {
            val filePath = value.filePath
            output.encodeStringElement(descriptor, 4, filePath)
        }

        // A null fileURL is omitted unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.fileURL != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.fileURL)
        }

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
