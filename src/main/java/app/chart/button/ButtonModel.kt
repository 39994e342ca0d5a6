package app.chart.button

import androidx.compose.ui.Modifier
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import attribute.IconTextAttribute

/** An icon over its label (attribute.IconTextAttribute) as the export screen's share row builds it. */
fun ButtonModel(icon: IconAttributeModel, label: TextAttributeModel, spacerModifier: Modifier): IconTextAttribute =
    IconTextAttribute(icon, label, spacing = spacerModifier)
