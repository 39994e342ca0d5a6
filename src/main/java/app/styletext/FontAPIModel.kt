/*
 * Holds one font entry read from JSON: a numeric id, asset and thumbnail strings, a pro flag, a
 * modification timestamp, a display name and up to five optional font-file strings, one per weight
 * or style. Decoding and encoding go through FontAPIModelSerializer. It records which keys were
 * present in a bit mask and passes that mask to the secondary constructor, so absent keys get the
 * same defaults the primary constructor declares. The read-only regular, bold, italic and
 * boldItalic properties return the matching file fields unchanged.
 */
package app.styletext

import app.apimodels.AssetAPIModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults declared here also appear in the secondary constructor below and in the skip tests
 * of FontAPIModelSerializer.serialize, so a change to one must be made in all three places.
 */
@Serializable(with = FontAPIModelSerializer::class)
data class FontAPIModel(
    @SerialName("id") val id: Int = -1,

    @SerialName("asset") override val asset: String = "",

    @SerialName("thumbnail") val thumbnail: String = "",

    @SerialName("is_pro") val is_pro: Boolean = false,

    @SerialName("modified_date_timestamp")
    val modified_date_timestamp: Int = 0,

    @SerialName("name")
    val name: String = "",

    @SerialName("font_file_regular")
    val regularFontFile: String? = null,

    @SerialName("font_file_semibold")
    val semiBoldFontFile: String? = null,

    @SerialName("font_file_bold")
    val boldFontFile: String? = null,

    @SerialName("font_file_italic")
    val italicFontFile: String? = null,

    @SerialName("font_file_bold_italic")
    val boldItalicFontFile: String? = null,
) : AssetAPIModel() {

    // The font files under the names the typeface loader (EditorContext.loadCustomTypeface) reads.
    val regular: String? get() = regularFontFile
    val bold: String? get() = boldFontFile
    val italic: String? get() = italicFontFile
    val boldItalic: String? get() = boldItalicFontFile

    // Used by the serializer: every element whose bit is clear in seen takes its default.
    constructor(
        seen: Int,
        id: Int,
        asset: String?,
        thumbnail: String?,
        is_pro: Boolean,
        modified_date_timestamp: Int,
        name: String?,
        regularFontFile: String?,
        semiBoldFontFile: String?,
        boldFontFile: String?,
        italicFontFile: String?,
        boldItalicFontFile: String?,
    ) : this(
        if ((seen and 1) == 0) -1 else id,
        if ((seen and 2) == 0) "" else asset!!,
        if ((seen and 4) == 0) "" else thumbnail!!,
        if ((seen and 8) == 0) false else is_pro,
        if ((seen and 0x10) == 0) 0 else modified_date_timestamp,
        if ((seen and 0x20) == 0) "" else name!!,
        if ((seen and 0x40) == 0) null else regularFontFile,
        if ((seen and 0x80) == 0) null else semiBoldFontFile,
        if ((seen and 0x100) == 0) null else boldFontFile,
        if ((seen and 0x200) == 0) null else italicFontFile,
        if ((seen and 0x400) == 0) null else boldItalicFontFile,
    )
}
