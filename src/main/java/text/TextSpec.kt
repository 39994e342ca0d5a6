package text

import androidx.compose.ui.graphics.Color
import app.chart.ComposeComponents
import app.model2.TextAttributeModel
import model.FontWeights
import model.SpacerLevel

/**
 * The music panel's text model (AnnotationLoader.ActionButton builds it by name): a text of a size
 * step in a colour, padded by a spacing step, as the kit's textSpec builds it.
 */
fun TextSpec(text: String, textSize: FontWeights, color: Color, spacing: SpacerLevel): TextAttributeModel =
    ComposeComponents().textSpec(text, color, textSize, spacing, null)
