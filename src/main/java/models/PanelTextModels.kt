package models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.model2.TextAttributeModel

/**
 * The tap button's label model as WatermarkPanel builds it in compiled form (colour, font, style; the
 * rest defaulted, no text given): an empty text in the style with the font, in the colour.
 */
@Suppress("UNUSED_PARAMETER")
fun TextModel(
    color: Color, font: FontFamily, style: TextStyle, background: Modifier?, padding: PaddingValues?, alignment: Alignment?, mask: Int
): TextAttributeModel = TextModel("", style.copy(fontFamily = font), color, background, padding, alignment, mask)
