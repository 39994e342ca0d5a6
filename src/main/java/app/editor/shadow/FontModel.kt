package app.editor.shadow

import app.state.ObservableValue
import app.styletext.FontAPIModel
import com.bumptech.glide.d_2
import kotlinx.serialization.Serializable

/**
 * Serialization goes through FontModelSerializer. Its fallbacks and its omit-if-default checks are
 * built from these defaults, so a change here changes what is written and what missing input
 * decodes to.
 */
@Serializable(with = FontModelSerializer::class)
data class FontModel(
    val fontModel: FontAPIModel = FontAPIModel(),
    val isSaved: ObservableValue<Boolean> = d_2.b(false),
    val progress: ObservableValue<Float> = d_2.b(0f),
    var folderPath: String = "",
    var filePath: String = ""
) {
    /** The font's folder and its files, as the typeface loader reads them. */
    val folder: String
        get() = folderPath

    val files: FontAPIModel
        get() = fontModel

    /** fontModel, as the font rows (ContentLambdaDispatcher kind 1) compare its id. */
    val family: FontAPIModel
        get() = fontModel

    /** The compiled default-argument form EditorActionLambda kind 3 builds it in: the font, the rest their defaults. */
    @Suppress("UNUSED_PARAMETER")
    constructor(fontModel: FontAPIModel, defaults: Int) : this(fontModel)
}
