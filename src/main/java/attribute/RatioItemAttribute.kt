/*
 * Holds an icon model, a text model, two layout modifiers and a fixed width and height for one
 * ratio item.
 */
package attribute

import androidx.compose.ui.Modifier as LayoutModifier
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

data class RatioItemAttribute(
    val iconAttributeModel: IconAttributeModel,
    val textAttributeModel: TextAttributeModel,
    val iconContainer: LayoutModifier,
    val spacing: LayoutModifier,
    val itemWidth: Float,
    val itemHeight: Float
)
