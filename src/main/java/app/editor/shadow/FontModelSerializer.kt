/*
 * Converts a FontModel to and from any kotlinx.serialization format by hand, using a five-element
 * class descriptor whose element positions serve as the indices in both directions. Decoding
 * gathers the elements into nullable locals in whatever order the input supplies them, then builds
 * the model and fills each absent element with the same default the FontModel constructor uses.
 * Encoding compares each field with a freshly built FontModel() and skips fields that match unless
 * the format asks for defaults. The two methods and the constructor must agree on the defaults, or
 * a skipped field would come back with a different value. The file-level suppression lets this
 * file use declarations the compiler would otherwise report as inaccessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.shadow

import serializers.BooleanWrapperSerializer
import serializers.FloatWrapperSerializer
import app.state.ObservableValue
import app.styletext.FontAPIModel
import app.styletext.FontAPIModelSerializer
import com.bumptech.glide.d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object FontModelSerializer : KSerializer<FontModel> {
    /**
     * Element order is the index contract: fontModel 0, isSaved 1, progress 2, folderPath 3,
     * filePath 4. Reordering or inserting an element shifts every index used below. Marking each
     * element optional lets input leave it out without the decoder rejecting the structure.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.draranor.editor.data.models.text.FontModel") {
            element("fontModel", FontAPIModelSerializer.descriptor, isOptional = true)
            // isSaved and progress hold ObservableValue fields, so they go through wrapper
            // serializers whose decoded results are assigned straight to ObservableValue<Boolean>
            // and ObservableValue<Float>.
            element(
                "isSaved",
                BooleanWrapperSerializer.descriptor,
                isOptional = true
            )
            element("progress", FloatWrapperSerializer.descriptor, isOptional = true)
            // The two paths are plain strings, so they need no separate serializer and are read
            // and written with the string element calls.
            element<String>("folderPath", isOptional = true)
            element<String>("filePath", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): FontModel {
        return decoder.decodeStructure(descriptor) {
            // A null local means the element has not been seen yet, which lets the constructor
            // call below substitute that element's default.
            var model: FontAPIModel? = null
            var isSaved: ObservableValue<Boolean>? = null
            var progress: ObservableValue<Float>? = null
            var folderPath: String? = null
            var filePath: String? = null

            loop@ while (true) {
                // The previous value is passed back to decodeSerializableElement, so a format that
                // repeats an element can use it; the string cases simply keep the last value read.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        model = decodeSerializableElement(
                            descriptor,
                            index,
                            FontAPIModelSerializer,
                            (model)
                        )
                    }
                    1 -> {
                        isSaved = decodeSerializableElement(
                            descriptor,
                            index,
                            BooleanWrapperSerializer,
                            isSaved
                        )
                    }
                    2 -> {
                        progress = decodeSerializableElement(
                            descriptor,
                            index,
                            FloatWrapperSerializer,
                            progress
                        )
                    }
                    3 -> {
                        folderPath = decodeStringElement(descriptor, index)
                    }
                    4 -> {
                        filePath = decodeStringElement(descriptor, index)
                    }
                    // DECODE_DONE ends the loop. Any index outside 0 to 4 throws
                    // UnknownFieldException carrying that index.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // Elements missing from the input fall back to their defaults
            FontModel(
                model ?: FontAPIModel(),
                isSaved ?: d_2.b(false),
                progress ?: d_2.b(0f),
                folderPath ?: "",
                filePath ?: ""
            )
        }

    }

    /**
     * The reference model is built once per call, and each field is compared with it. For example,
     * a model with an empty filePath matches the default "", so element 4 is left out unless
     * shouldEncodeElementDefault returns true.
     */
    override fun serialize(encoder: Encoder, value: FontModel) {
        val default = FontModel()
        encoder.encodeStructure(descriptor) {

            // Elements equal to their defaults are only written when the format asks for them
            if (shouldEncodeElementDefault(descriptor, 0) || value.fontModel != default.fontModel) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    FontAPIModelSerializer,
                    value.fontModel
                )
            }

            // This compares the two ObservableValue fields themselves, not the Boolean inside
            // them.
            if (shouldEncodeElementDefault(descriptor, 1) || value.isSaved != default.isSaved) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    BooleanWrapperSerializer,
                    value.isSaved
                )
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.progress != default.progress) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    FloatWrapperSerializer,
                    value.progress
                )
            }
            // Each string is checked against the default "" before it is written, so a non-empty
            // folderPath such as "fonts/a" is always written.
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.folderPath != default.folderPath
            ) {
                encodeStringElement(
                    descriptor,
                    3,
                    value.folderPath
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.filePath != default.filePath
            ) {
                encodeStringElement(
                    descriptor,
                    4,
                    value.filePath
                )
            }

        }
    }

}
