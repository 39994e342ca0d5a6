/*
 * Holds one text style as an immutable value made of a font, style flags, integer codes, effect
 * lists and an optional label. Every property has a default, so a style decoded from partial input
 * is still complete.
 */
package app.styletext

import app.editor.shadow.BorderModel
import app.editor.shadow.BorderModel as LabelBorder
import app.styletext.OffsetPathAPIModel as OffsetPathModel
import app.styletext.ShadowAPIModel as TextShadowModel
import app.styletext.TextColorAPIModel as TextColorModel
import kotlinx.serialization.Serializable

/**
 * TextStyleModelSerializer does the encoding and decoding, and it leaves out any value equal to
 * these defaults.
 */
@Serializable(with = TextStyleModelSerializer::class)
data class TextStyleModel(
    val font: FontAPIModel = FontAPIModel(),
    val fontSize: Int = 0,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val characterSpacer: Int = 0,
    val lineSpacer: Int = 0,
    val textAlignment: Int = 0,
    val textCase: Int = 0,
    val curve: Int = 0,
    val textColors: List<TextColorModel> = listOf(),
    val borders: List<BorderModel> = listOf(),
    val shadows: List<TextShadowModel> = listOf(),
    val offsetPaths: List<OffsetPathModel> = listOf(),
    val label: LabelAPIModel? = null,
    val labelBorder: LabelBorder?=null,
    val labelShadows: List<TextShadowModel> = listOf()


) {
    /** The style's font, as the text view model's font request (EditorActionLambda kind 3) reads it. */
    val current: FontAPIModel
        get() = font
}
