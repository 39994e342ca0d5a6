package specs

import androidx.compose.ui.graphics.Color
import app.model2.IconAttributeModel
import model.FontWeights

/** The icon model under the name the purchase screen uses: app.model2.IconAttributeModel. */
typealias IconSpec = IconAttributeModel

/** An icon by its drawable's id ([icon], as text), size step, tint and custom size. */
fun IconSpec(icon: String, size: FontWeights, tint: Color = Color.Unspecified, width: Int = 0, height: Int = 0): IconAttributeModel =
    IconAttributeModel(name = icon, iconSizeType = size, color = tint, customWidth = width, customHeight = height)
