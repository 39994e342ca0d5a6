package image

import androidx.compose.ui.graphics.Color
import app.model2.IconAttributeModel
import model.FontWeights

/** An image of WatermarkPanel's previews and effect tiles: the icon model (a drawable id as a string) at [size], tinted. */
fun ImageSpec(resource: String, size: FontWeights, tint: Color = Color.Unspecified): IconAttributeModel =
    IconAttributeModel(name = resource, iconSizeType = size, color = tint)
