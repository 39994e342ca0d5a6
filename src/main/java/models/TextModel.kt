package models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.model2.TextAttributeModel

/**
 * The text model of the compiled-form code (also called TextSpec there): app.model2.TextAttributeModel.
 * The compiled calls go through its default-argument constructor (text, style, colour, background,
 * padding, alignment, mask of defaulted arguments): a null takes the default. The colour comes as a
 * Color or as the packed Color value.
 */
typealias TextModel = TextAttributeModel

typealias TextSpec = TextAttributeModel

@Suppress("UNUSED_PARAMETER")
fun TextModel(
    text: String?,
    style: TextStyle,
    color: Any,
    background: Modifier? = null,
    padding: PaddingValues? = null,
    alignment: Alignment? = null,
    mask: Int = 0
): TextAttributeModel = TextAttributeModel(
    text = text ?: "",
    textStyle = style,
    textColor = colorOf(color),
    background = background ?: Modifier,
    paddingValues = padding ?: PaddingValues(),
    alignment = alignment ?: Alignment.TopStart
)

/** TextModel under the name the compiled progress and preview panels use. */
fun TextSpec(text: String?, style: TextStyle, color: Any, background: Modifier?, padding: PaddingValues?, alignment: Alignment?, mask: Int) =
    TextModel(text, style, color, background, padding, alignment, mask)

/** A Color, or a Color packed into its Long value (what compiled code passes), as a Color. */
fun colorOf(color: Any?): Color = when (color) {
    is Color -> color
    is Long -> Color(color.toULong())
    else -> Color.Unspecified
}
