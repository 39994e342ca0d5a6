package app.builder

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import model.FontWeights

/** Builds the attribute models the composables of app.chart.ComposeComponents draw. */
class AttributeBuilder {

    /** An icon from its resource id string, tinted with [tint] (Color.Unspecified keeps its colours), at [size]. */
    fun icon(resourceId: String, tint: Color, size: FontWeights): IconAttributeModel =
        IconAttributeModel(name = resourceId, color = tint, iconSizeType = size)

    /** A text in [style] and [color]. */
    fun spec(text: String, style: TextStyle, color: Color): TextAttributeModel = TextAttributeModel(text, style, color)
}
