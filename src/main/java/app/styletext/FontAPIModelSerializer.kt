/*
 * Serializes FontAPIModel by hand, in the shape the serialization plugin generates. One descriptor
 * lists 11 optional elements. The element index links the descriptor, childSerializers, the
 * branches of deserialize, the bits of seen and the indices in serialize, so adding or reordering
 * a field means changing all five together. Decoding collects values into locals plus a presence
 * mask, then builds the model through its mask-taking constructor. Encoding writes each element
 * only when the format asks for defaults or the value differs from its default. The Suppress lets
 * the file use internal kotlinx.serialization classes such as PluginGeneratedSerialDescriptor and
 * IntSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.styletext

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object FontAPIModelSerializer : GeneratedSerializer<FontAPIModel> {

    /**
     * Assigned once in init, which runs on first access to the object, before any member is used.
     */
    override val descriptor: SerialDescriptor

    init {
        // Formats report the serial name as the class name. The count 11 must equal the number of
        // addElement calls below. Passing this lets the descriptor fetch element descriptors from
        // childSerializers when they are first needed.
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.draranor.editor.data.apiModels.styleText.FontAPIModel",
                this,
                11,
            )
        // Elements get indices in call order, from id = 0 up to font_file_bold_italic = 10. The
        // names are the keys that are read and written, so they must match the @SerialName values.
        // The true argument marks each element optional, so a missing key yields a default instead
        // of an error.
        pluginGeneratedSerialDescriptor.addElement("id", true)
        pluginGeneratedSerialDescriptor.addElement("asset", true)
        pluginGeneratedSerialDescriptor.addElement("thumbnail", true)
        pluginGeneratedSerialDescriptor.addElement("is_pro", true)
        pluginGeneratedSerialDescriptor.addElement("modified_date_timestamp", true)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("font_file_regular", true)
        pluginGeneratedSerialDescriptor.addElement("font_file_semibold", true)
        pluginGeneratedSerialDescriptor.addElement("font_file_bold", true)
        pluginGeneratedSerialDescriptor.addElement("font_file_italic", true)
        pluginGeneratedSerialDescriptor.addElement("font_file_bold_italic", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Entries follow element order. Indices 6 to 10 are nullable, so an explicit null in the input
     * is accepted for the font files; the first six are not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val regularSerializer = stringSerializer.nullable
        val semiBoldSerializer = stringSerializer.nullable
        val boldSerializer = stringSerializer.nullable
        val italicSerializer = stringSerializer.nullable
        val boldItalicSerializer = stringSerializer.nullable
        return arrayOf(
            IntSerializer, stringSerializer, stringSerializer, BooleanSerializer, IntSerializer, stringSerializer,
            regularSerializer, semiBoldSerializer, boldSerializer, italicSerializer, boldItalicSerializer
        )
    }

    override fun deserialize(decoder: Decoder): FontAPIModel {
        val serialDescriptor: SerialDescriptor = descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        // These starting values are not the model's defaults (for example, id starts at 0, not
        // -1). An element that never arrives leaves its bit in seen clear, and the constructor
        // replaces its value.
        var regularFontFile: String? = null
        var id = 0
        var seen = 0
        var semiBoldFontFile: String? = null
        var asset: String? = null
        var thumbnail: String? = null
        var name: String? = null
        var boldFontFile: String? = null
        var italicFontFile: String? = null
        var boldItalicFontFile: String? = null
        var isPro = false
        var modifiedDateTimestamp = 0
        var reading = true
        while (reading) {
            // Returns the index of the next element in the input, in whatever order the input has
            // them, or -1 when the structure ends. A key that appears twice overwrites the earlier
            // value, and any other index raises UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    id = beginStructure.decodeIntElement(serialDescriptor, 0)
                    // Bit i of seen marks element i as read: 1, 2, 4 and so on, up to 1024 for
                    // index 10.
                    seen = seen or 1
                }
                1 -> {
                    asset = beginStructure.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    thumbnail = beginStructure.decodeStringElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isPro = beginStructure.decodeBooleanElement(serialDescriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    modifiedDateTimestamp = beginStructure.decodeIntElement(serialDescriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    name = beginStructure.decodeStringElement(serialDescriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    // An explicit null still sets bit 64, which gives the same result as an absent
                    // key because the default is also null.
                    regularFontFile = beginStructure.decodeNullableSerializableElement(
                        serialDescriptor, 6,
                        StringSerializer, regularFontFile
                    )
                    seen = seen or 64
                }
                7 -> {
                    semiBoldFontFile = beginStructure.decodeNullableSerializableElement(
                        serialDescriptor, 7,
                        StringSerializer, semiBoldFontFile
                    )
                    seen = seen or 128
                }
                8 -> {
                    boldFontFile = beginStructure.decodeNullableSerializableElement(
                        serialDescriptor, 8,
                        StringSerializer, boldFontFile
                    )
                    seen = seen or 256
                }
                9 -> {
                    italicFontFile = beginStructure.decodeNullableSerializableElement(
                        serialDescriptor, 9,
                        StringSerializer, italicFontFile
                    )
                    seen = seen or 512
                }
                10 -> {
                    boldItalicFontFile = beginStructure.decodeNullableSerializableElement(
                        serialDescriptor, 10,
                        StringSerializer, boldItalicFontFile
                    )
                    seen = seen or 1024
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Called only after the loop has seen -1, so the decoder can finish its own end-of-object
        // handling.
        beginStructure.endStructure(serialDescriptor)
        // Goes through the mask-taking constructor so absent elements get defaults. For example,
        // seen 0x28 keeps is_pro and name and resets id to -1.
        return FontAPIModel(
            seen,
            id,
            asset,
            thumbnail,
            isPro,
            modifiedDateTimestamp,
            name,
            regularFontFile,
            semiBoldFontFile,
            boldFontFile,
            italicFontFile,
            boldItalicFontFile,
        )
    }

    override fun serialize(encoder: Encoder, model: FontAPIModel) {
        val serialDescriptor: SerialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)

        // shouldEncodeElementDefault is true when the format is set to encode defaults. Otherwise
        // an id of -1 is left out, and decoding the result restores -1 through the clear bit.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || model.id != -1) {
            beginStructure.encodeIntElement(serialDescriptor, 0, model.id)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || model.asset != "") {
            beginStructure.encodeStringElement(serialDescriptor, 1, model.asset)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || model.thumbnail != "") {
            beginStructure.encodeStringElement(serialDescriptor, 2, model.thumbnail)
        }

        // Since the default is false, only true is written unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || model.is_pro) {
            beginStructure.encodeBooleanElement(serialDescriptor, 3, model.is_pro)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || model.modified_date_timestamp != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 4, model.modified_date_timestamp)
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || model.name != "") {
            beginStructure.encodeStringElement(serialDescriptor, 5, model.name)
        }

        // A null file is left out unless defaults are requested; in that case it is written as
        // null through the nullable path.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || model.regularFontFile != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 6, StringSerializer,
                model.regularFontFile
            )
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || model.semiBoldFontFile != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 7, StringSerializer,
                model.semiBoldFontFile
            )
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || model.boldFontFile != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 8, StringSerializer,
                model.boldFontFile
            )
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || model.italicFontFile != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 9, StringSerializer,
                model.italicFontFile
            )
        }

        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || model.boldItalicFontFile != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDescriptor, 10, StringSerializer,
                model.boldItalicFontFile
            )
        }

        beginStructure.endStructure(serialDescriptor)
    }
}
