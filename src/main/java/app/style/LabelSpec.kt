package app.style

import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.model2.TextAttributeModel
import model.FontWeights

/** A label's text at a size step in a colour (EditorContext's select button), as the text model Widgets.Label draws. */
fun LabelSpec(text: String, size: FontWeights, color: Color): TextAttributeModel =
    TextAttributeModel(text, if (size == FontWeights.lg || size == FontWeights.xl) TextStyles.heading else TextStyles.body, color)
